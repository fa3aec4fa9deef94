/*
 * Contract for the words-list presenter: loading and empty states, shown words, callback
 * registration, load results.
 */
package wordslist

import app.content.ParcelableResult
import app.model.Result

interface WordsListView {
    fun detach()
    fun showLoading()
    fun hideLoading()
    fun showWords(words: List<ParcelableResult>)
    fun setCallback(callback: WordsListCallback)
    fun showEmptyState()
    fun hideEmptyState()
    fun handleResult(result: Result<List<ParcelableResult>>)
}
