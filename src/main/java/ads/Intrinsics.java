/*
 * Static methods that pass their arguments unchanged to the inherited methods of z1_2; the
 * protected constructor leaves the class open to subclasses such as NullChecks.
 */
package ads;

/** Kotlin's Intrinsics under the name that decompiled files import. */
public class Intrinsics extends z1_2 {
    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        g(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        f(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        o(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return b(first, second);
    }
}
