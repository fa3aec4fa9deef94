/*
 * Events a word list reports to its host: a chosen word, a new loaded count, a retry.
 */
package wordslist

import app.content.WordDictionaryDto

interface WordsListCallback {
    fun onWordSelected(word: WordDictionaryDto)
    fun onLoadedCountChanged(loadedCount: Int)
    fun onRetry()
}
