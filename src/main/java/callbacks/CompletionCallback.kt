/*
 * Extends the writingadapter callback with the two screen updates that a stroke step reports.
 */
package callbacks

/**
 * What a stroke step (tutorial, guided or free writing) tells its screen: the counts of right and
 * wrong strokes after each stroke, and that the character is complete.
 */
interface CompletionCallback : writingadapter.CompletionCallback {
    fun onStrokesUpdated(correctStrokes: Int, mistakesTotal: Int)

    fun showContinueButton()
}
