/*
 * Static Java entry points to two Kotlin collection functions, so Java callers need no
 * Kotlin-specific imports.
 */
package app.collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the name some files use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns a new sorted list and leaves items as it was; the sort is stable, so equal elements
     * keep their order.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /**
     * Throws NoSuchElementException on an empty list.
     */
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
