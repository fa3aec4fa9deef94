/*
 * mapOf hands its one pair to Kotlin's mapOf, giving a read-only map of exactly that entry.
 */
package maps;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf(pair) under the name some files use. */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
