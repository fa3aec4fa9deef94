/*
 * onAnswerSelected defaults to showContinueButton, which the parent writingadapter interface
 * declares.
 */
package callbacks

/** What a multiple-choice step tells its screen: once an answer is picked, the step may be left. */
interface SelectionCallback : writingadapter.SelectionCallback {
    fun onAnswerSelected() = showContinueButton()
}
