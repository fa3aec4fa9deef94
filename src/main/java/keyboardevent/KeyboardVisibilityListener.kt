/*
 * A single-method interface, so a Kotlin lambda can implement it.
 */
package keyboardevent

/** Told whether the soft keyboard has opened (true) or closed (false). */
fun interface KeyboardVisibilityListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
