/*
 * Gives readable static names to three methods inherited from ads.Intrinsics. Each method passes
 * its arguments through unchanged, and the private constructor means no instances are made.
 */
package app.common;

/** Kotlin's Intrinsics under the name and short method names that decompiled files use. */
public final class Checks extends ads.Intrinsics {
    private Checks() {
    }

    public static void checkParameter(Object value, String paramName) {
        g(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        f(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        o(propertyName);
    }
}
