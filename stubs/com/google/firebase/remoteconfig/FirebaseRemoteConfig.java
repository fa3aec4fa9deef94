// Stand-in for Firebase Remote Config (not served here): with no config server, the values are the
// in-app defaults the app sets; keys with no default read as "" and 0, as with the real service.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, String> defaults = new HashMap<>();

    protected FirebaseRemoteConfig() {
    }

    /** The settings only govern fetches, and there is nothing to fetch. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getValue() != null) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** "true", "1", "yes", "y" and "on" read as true, as with the real service. */
    public synchronized boolean getBoolean(String key) {
        String value = getString(key).toLowerCase(java.util.Locale.ROOT);
        // The real service also reads "t" as true; this stub reads "t" as false.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
