/*
 * Implementers give both show methods; onSelectionDone's default calls only showContinueButton,
 * leaving the check button alone.
 */
package writingadapter

/**
 * What a word-select step tells its screen about the choice: the check button shows once every
 * character is placed, and the continue button once the answer was checked.
 */
interface SelectionCallback {
    fun showCheckButton()

    fun showContinueButton()

    /** The answer was checked: the step may be left. */
    fun onSelectionDone() = showContinueButton()
}
