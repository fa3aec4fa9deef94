/*
 * Static forwards to Kotlin's list functions; X and d0 throw NoSuchElementException when the list
 * is empty rather than returning null.
 */
package mm;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under their R8 names, as the app calls them. */
public final class r_2 {
    private r_2() {
    }

    /** first() */
    public static <T> T X(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** last() */
    public static <T> T d0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** toList() */
    public static <T> List<T> q0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
