/*
 * Subclasses supply both values; this type holds no state of its own.
 */
package fc;

import java.io.File;

/** Crashlytics' report with its session id under its R8 name (b the report file, c the session id); the app makes none. */
public abstract class w_2 {
    public abstract File b();

    public abstract String c();
}
