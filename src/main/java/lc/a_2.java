/*
 * Holds only the static field b, always null; the private constructor allows no instances.
 */
package lc;

/** Crashlytics' report sender under its R8 name: b, the marker a merged lambda class reads (none in this app). */
public final class a_2 {
    public static final ic.b_2 b = null;

    private a_2() {
    }
}
