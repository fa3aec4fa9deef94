package grammarlist

import app.content.GrammarRequest

interface GrammarListView {
    fun showGrammarCards(cards: List<GrammarRequest>)
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun showContent()
    /**
     * Total may be null; the chat source ignores it and counts tracked hint items instead.
     */
    fun updateSubtitle(total: Int?)
    fun setListener(listener: GrammarListListener)
    /**
     * Detaches the listener and the scroll listener, so call it when the view is torn down.
     */
    fun removeListener()
}
