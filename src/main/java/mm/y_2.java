/*
 * K builds a map from the pairs in order; a key given twice keeps its last value, e.g. (a, 1), (a,
 * 2) gives a=2.
 */
package mm;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions under their R8 names: {@code K} is mapOf(vararg pairs). */
public final class y_2 {
    private y_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> K(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
