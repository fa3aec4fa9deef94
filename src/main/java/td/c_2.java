package td;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/** Firebase Remote Config's settings under their R8 name; only the builder is used. */
public final class c_2 {
    private c_2() {
    }

    /** The settings builder: b() is setMinimumFetchIntervalInSeconds and a() build. */
    public static class b_2 extends FirebaseRemoteConfigSettings.Builder {
        public b_2 b(long seconds) {
            setMinimumFetchIntervalInSeconds(seconds);
            return this;
        }

        public FirebaseRemoteConfigSettings a() {
            return build();
        }
    }
}
