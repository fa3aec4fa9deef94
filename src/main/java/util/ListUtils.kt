package util

/** Kotlin's list functions under the names some files use. */
object ListUtils {
    @JvmStatic
    fun <T> listOf(items: Array<out T>): List<T> = items.toList()

    /** The items in random order, as answer options are shown. */
    @JvmStatic
    fun <T> arrange(items: List<T>): List<T> = items.shuffled()
}
