/*
 * Two mutable ints shared across the process, 0 until something writes them.
 */
package global

/** Heights of the chat list and its first row, measured once its slide-in animation has ended. */
object GlobalState {
    @JvmField
    var recyclerHeight: Int = 0

    @JvmField
    var childHeight: Int = 0
}
