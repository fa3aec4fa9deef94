/*
 * Writes messages to Logcat under a single fixed tag, at debug or warning level, through one
 * shared instance.
 */
package app.crashlog;

import android.util.Log;

/** Crashlytics' logger as the merged lambda classes name it: lines under the FirebaseCrashlytics tag. */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    private CrashLogger() {
    }

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
