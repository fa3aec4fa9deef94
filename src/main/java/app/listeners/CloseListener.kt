/*
 * Callback pair a screen uses to report skip or close actions.
 */
package app.listeners

interface CloseListener {
    fun onSkip()
    fun onClose()
}
