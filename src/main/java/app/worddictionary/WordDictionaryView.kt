package app.worddictionary

import app.content.WordDictionaryDto

/**
 * Operations a word dictionary presenter exposes for binding a word and managing its dismiss
 * listener.
 */
interface WordDictionaryView {
    fun clearDismissListener()
    fun setDismissListener(listener: DismissListener)
    fun bind(word: WordDictionaryDto?)
}
