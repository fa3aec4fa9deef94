/*
 * Static forwarders to Kotlin's Intrinsics: g, f and h each throw when value is null, naming
 * paramName, expression or message, and o always throws for the named property.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its R8 name and method names. */
public class z1_2 {
    protected z1_2() {
    }

    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void o(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-aware: true when both are null, otherwise first.equals(second).
     */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
