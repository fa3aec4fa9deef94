/*
 * A plain interface, so Kotlin callers implement it with an object expression rather than a
 * lambda.
 */
package keyboardlistener

/** Told whether the soft keyboard is showing (see KeyboardVisibilityEvent.setEventListener). */
interface KeyboardListener {
    fun onKeyboardVisible(isVisible: Boolean)
}
