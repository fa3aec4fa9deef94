/*
 * Only the static field a; the private constructor allows no instances.
 */
package lm;

/** kotlin.Unit under its R8 name: {@code a} is the one instance. */
public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
