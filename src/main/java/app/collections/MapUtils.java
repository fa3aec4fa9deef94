/*
 * Builds a map from Kotlin pairs, keeping the order in which the pairs are given.
 */
package app.collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf(vararg pairs) under the name some files use. */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        // A repeated key keeps its last value: (a, 1) then (a, 2) gives {a=2}.
        return MapsKt.mapOf(pairs);
    }
}
