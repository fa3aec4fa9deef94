/*
 * Static forwards to Kotlin's CollectionsKt. The protected constructor means only subclasses and
 * this package can create an instance.
 */
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the name some files use. */
public class ListUtils {
    protected ListUtils() {
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** An index ran past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        // Never returns normally: the Kotlin call always throws.
        CollectionsKt.throwIndexOverflow();
    }
}
