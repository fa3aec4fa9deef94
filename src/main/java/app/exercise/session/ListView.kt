/*
 * Declares what a presenter attached through attachView can tell its view to do: empty state,
 * loading, user info, card selection, session stats, word dialog, card menu, back navigation.
 */
package app.exercise.session

import app.content.ExerciseCard as ExerciseCardSource
import app.content.WordDictionaryDto
import app.lesson2.Card

interface ListView {
    fun showEmptyState()
    fun hideLoading()
    fun showUserInfo(name: String?, email: String?, photoUrl: String?)
    fun setItemSelected(cardSource: ExerciseCardSource?, isSelected: Boolean)
    fun clearSelection()
    fun drawStats(sessionId: String?, totalCards: Int, knownGids: Int, learnedCards: Int, totalCards1: Int)
    fun showDialog(word: WordDictionaryDto?)
    fun showMenu(cardId: Card)
    fun navigateBack()
}
