package td;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.util.Map;

/**
 * Firebase Remote Config under its R8 name: a() is getInstance, b() getLong, c() getString, d()
 * setConfigSettingsAsync and e() setDefaultsAsync.
 */
public class b_2 extends FirebaseRemoteConfig {
    private static final b_2 instance = new b_2();

    public static b_2 a() {
        return instance;
    }

    public long b(String key) {
        return getLong(key);
    }

    public String c(String key) {
        return getString(key);
    }

    public void d(FirebaseRemoteConfigSettings settings) {
        setConfigSettingsAsync(settings);
    }

    public void e(Map<String, Object> defaults) {
        setDefaultsAsync(defaults);
    }
}
