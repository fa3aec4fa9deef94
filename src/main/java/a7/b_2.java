/*
 * Gives Java callers a read-only one-entry map: q(Pair("a", 1)) returns {a=1}.
 */
package a7;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf(pair) under its R8 name {@code q}. */
public final class b_2 {
    private b_2() {
    }

    public static <K, V> Map<K, V> q(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
