/*
 * b starts out holding null; AtomicReference lets threads set and read it without locking.
 */
package cc;

import java.util.concurrent.atomic.AtomicReference;

/** Crashlytics' deferred native-component proxy under its R8 name: b holds the component once it is there. The app makes none. */
public abstract class c_2 {
    public final AtomicReference<Object> b = new AtomicReference<>();
}
