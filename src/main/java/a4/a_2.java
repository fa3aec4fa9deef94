/*
 * Static Java entry points that forward to Kotlin's standard collection and range functions, one
 * call each, with the arguments passed on unchanged.
 */
package a4;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Kotlin's collection and range functions under their R8 names, as the app calls them. */
public final class a_2 {
    private a_2() {
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> y(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** until(from, to) */
    public static IntRange J(int from, int to) {
        // Half-open: J(2, 5) yields 2, 3, 4, and J(5, 5) is empty.
        return RangesKt.until(from, to);
    }

    /** IntRange.random(random) */
    public static int C(IntRange range, Random random) {
        // Picks one value of the range; an empty range throws instead of returning.
        return RangesKt.random(range, random);
    }

    /** shuffled() */
    public static <T> List<T> E(Iterable<? extends T> items) {
        return CollectionsKt.shuffled(items);
    }

    /** throwIndexOverflow(): an index ran past Int.MAX_VALUE. */
    public static void I() {
        // Never returns normally; it always throws.
        CollectionsKt.throwIndexOverflow();
    }
}
