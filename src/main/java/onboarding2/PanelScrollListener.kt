/*
 * Couples the RecyclerView it watches to the pager: once a scroll settles, the layout manager's
 * selected position becomes the pager page, and until the presenter is ready a horizontal drag is
 * turned into a smooth scroll one item away from the selected index.
 */
package onboarding2

import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.utils.SelectLanguageLayoutManager

internal class PanelScrollListener(
    private val owner: LanguageSelectionPresenter,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A layout manager of another type yields null, which leaves the pager unchanged.
            val index = (recyclerView.layoutManager as? SelectLanguageLayoutManager)?.findSelectedPosition()

            if (index != null) {
                owner.binding.languagePager.setCurrentItem(index, true)
            }
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        if (dx > 0) {
            if (!owner.isReady) {
                // The cases assume three items: dragging right from 1 targets 2, while from 2 or
                // any other index nothing happens.
                when (owner.selectedDialectIndex) {
                    0 -> {
                        recyclerView.smoothScrollToPosition(1)
                    }

                    1 -> {
                        recyclerView.smoothScrollToPosition(2)
                    }

                    else -> Unit
                }
            }
        } else if (dx < 0) {
            if (!owner.isReady) {
                when (owner.selectedDialectIndex) {
                    1 -> {
                        recyclerView.smoothScrollToPosition(0)
                    }

                    2 -> {
                        recyclerView.smoothScrollToPosition(1)
                    }

                    else -> Unit
                }
            }
        }
    }
}
