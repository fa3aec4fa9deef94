package lists;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the name some files use. */
public final class ListUtils {
    private ListUtils() {
    }

    /** An index ran past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
