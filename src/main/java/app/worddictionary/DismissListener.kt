package app.worddictionary

/**
 * Callback invoked when the word dictionary view asks to close.
 */
interface DismissListener {
    fun onDismiss()
}
