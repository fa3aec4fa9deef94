/*
 * Implementers give hideCheckButton; onCompleted defaults to calling just that.
 */
package writingadapter

/** What a word-select step tells its screen once its answer was checked. */
interface CompletionCallback {
    fun hideCheckButton()

    /** The answer was checked: it can't be checked again. */
    fun onCompleted() = hideCheckButton()
}
