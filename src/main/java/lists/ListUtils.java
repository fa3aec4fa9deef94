/*
 * Adds no members to its parent, and the private constructor allows no instances.
 */
package lists;

/** Kotlin's collection functions under the name some files use: the same functions as collections.ListUtils. */
public final class ListUtils extends collections.ListUtils {
    private ListUtils() {
    }
}
