/*
 * Callbacks the grammar list raises for card taps, page loads and retry.
 */
package grammarlist

import app.lesson2.Card

interface GrammarListListener {
    fun onCardSelected(card: Card)
    fun onPageLoadRequested(page: Int)
    fun onRetry()
}
