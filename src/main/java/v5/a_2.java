/*
 * Static shortcuts over android.util.Log at debug, info and error level; only h formats, filling
 * its one argument into the pattern with String.format before logging.
 */
package v5;

import android.util.Log;

/** Datatransport's Logging under its R8 name: h debug (formatted), s info, j error with its cause. */
public final class a_2 {
    private a_2() {
    }

    public static void h(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void s(String tag, String message) {
        Log.i(tag, message);
    }

    public static void j(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
