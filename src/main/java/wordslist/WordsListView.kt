package wordslist

import app.content.ParcelableResult

/**
 * Display operations the list screen drives.
 */
interface WordsListView {
    fun detach()
    fun showLoading()
    fun hideLoading()
    fun showWords(words: List<ParcelableResult>)
    fun setCallback(callback: WordsListCallback)
    fun showEmptyState()
    fun hideEmptyState()
}
