/*
 * JvmStatic lets Java call toList statically, without going through INSTANCE.
 */
package collections

/** Kotlin's toList() under the name some files use. */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
