/*
 * Static forwards to methods inherited through Intrinsics from z1_2. checkParameter and
 * checkNotNullParameter reach the same g, and checkExpression and checkNotNullExpressionValue
 * reach the same f.
 */
package ads;

/** Kotlin's Intrinsics under the name and short method names that decompiled files use. */
public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String paramName) {
        g(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        f(value, expression);
    }

    public static void checkNotNull(Object value, String message) {
        h(value, message);
    }

    public static void throwUninitialized(String propertyName) {
        o(propertyName);
    }
}
