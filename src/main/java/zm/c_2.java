/*
 * One static field exposing Kotlin's shared default Random to Java callers.
 */
package zm;

import kotlin.random.Random;

/** Kotlin's default Random under its R8 name: {@code D}. */
public final class c_2 {
    public static final Random D = Random.Default;

    private c_2() {
    }
}
