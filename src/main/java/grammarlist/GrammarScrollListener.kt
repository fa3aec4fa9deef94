package grammarlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.GrammarRequest.GrammarData
import app.content.GrammarRequest.GrammarEmpty

internal class GrammarScrollListener(
    private val presenter: GrammarListPresenter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The loading flag stays set until showGrammarCards clears it, which blocks repeated page
        // requests.
        if (!presenter.loading) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // last item reached: show the placeholder and ask for the next page
            if (presenter.items.isNotEmpty() && layoutManager.findLastVisibleItemPosition() == presenter.items.size - 1) {
                val model = presenter.items.last()
                if (model is GrammarData) {
                    // A missing pageIndex counts as 0, so the next request is page 1; page 2 gives
                    // 3.
                    val pageNumber = (model.pageIndex ?: 0) + 1
                    // Skips a page that was already requested, with no placeholder and no loading.
                    if (presenter.currentPage != pageNumber) {
                        val tempList = mutableListOf<app.content.GrammarRequest>(GrammarEmpty)
                        presenter.loading = true // don't trigger another page load
                        // Appends the loading placeholder to the shown cards while the next page loads.
                        presenter.adapter?.submitList(tempList, false)
                        presenter.currentPage = pageNumber
                        presenter.listener?.onPageLoadRequested(pageNumber)
                    }
                }
            }
        }
    }
}
