/*
 * Turns a JSON array of ad entries into a future of parsed ads using the parser's parseAd. An
 * empty array yields a failed future, and a request for at most one ad parses only the first
 * entry.
 */
package ads;

import com.google.android.gms.internal.ads.zzecd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayParser implements AsyncTransform {

  public final ResponseParser parser;
  public final RequestContext settings;
  public final AdSignals signals;

  public JsonArrayParser(
      ResponseParser parser, RequestContext settings, AdSignals signals) {
    this.parser = parser;
    this.settings = settings;
    this.signals = signals;
  }

  @Override
  public final FutureResult parseArray(Object obj) throws JSONException {
    JSONArray array = (JSONArray) obj;
    if (array.length() == 0) {
      return new FailedFuture<>(new zzecd(3));
    }
    int count = ((AdRequestSpec) this.settings.config.value).numAds;
    // Entries beyond numAds are ignored. With numAds 3 and 2 entries, two parses and one failed
    // future are combined.
    if (count > 1) {
      // Parse up to the requested number of ads; missing entries become failed results.
      int length = array.length();
      // The tracker receives only the number of real entries, which is 2 in that example.
      this.parser.adCountTracker.setCount(Math.min(length, count));
      ArrayList list = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        if (i < length) {
          list.add(this.parser.parseAd(this.settings, this.signals, array.getJSONObject(i)));
        } else {
          list.add(new FailedFuture(new zzecd(3)));
        }
      }
      return CommonUtils.allOf(list);
    }
    // Single-ad path: the parsed future is mapped through SingleResultFunction on the parser's
    // executor.
    return CommonUtils.transform(
        this.parser.parseAd(this.settings, this.signals, array.getJSONObject(0)),
        SingleResultFunction.INSTANCE, this.parser.executor);
  }
}
