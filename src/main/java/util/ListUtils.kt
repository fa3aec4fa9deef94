package util

/** Kotlin's collection functions under the name and R8 names the app calls them by. */
object ListUtils {
    /** The list in a random order (Kotlin's shuffled), so a quiz's options don't follow the server's order. */
    @JvmStatic
    fun <T> arrange(list: Iterable<T>): List<T> = list.shuffled()
}
