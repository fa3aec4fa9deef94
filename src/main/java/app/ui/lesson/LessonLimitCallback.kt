/*
 * Lets the host screen react to limit choices, closing, dismissal and timer expiry.
 */
package app.ui.lesson

interface LessonLimitCallback {
    fun onDefaultSelected(close: Boolean)
    fun onTimerFinished()
    fun onCloseClicked()
    fun onDismissed()
    fun onSubscribeSelected(close: Boolean)
}
