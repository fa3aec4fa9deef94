/*
 * Memoizes one entry per key. The first request for a key builds an item from the factory with the
 * given config, and later requests return that same entry and ignore their config.
 */
package ads;

import com.google.android.gms.internal.ads.zzfek;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SignalCache implements KeyedProvider<ConfiguredItem, EntryState> {

  public final Map<String, KeyedEntry<ConfiguredItem, EntryState>> cache =
      new HashMap<>();
  public final ItemFactory factory;

  public SignalCache(ItemFactory factory) {
    this.factory = factory;
  }

  @Override
  public final KeyedEntry<ConfiguredItem, EntryState> getOrCreate(String key, JSONObject config) throws zzfek {
    KeyedEntry<ConfiguredItem, EntryState> entry;
    // The lock makes the check and the insert atomic; if the factory throws, nothing is cached.
    synchronized (this) {
      entry = this.cache.get(key);
      if (entry == null) {
        ConfiguredItem item = this.factory.create(key, config);
        entry = new KeyedEntry<>(item, new EntryState(), key);
        this.cache.put(key, entry);
      }
    }
    return entry;
  }
}
