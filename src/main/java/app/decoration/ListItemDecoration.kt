/*
 * Adds a top gap above the rows that isHeader accepts and leaves every other row without an
 * offset.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx

/** The lessons list's spacing: each tutor's header (the rows [isHeader] picks) is set off from the lessons above it. */
class ListItemDecoration(
    context: Context,
    private val recyclerView: RecyclerView,
    private val isHeader: (Int) -> Boolean,
) : RecyclerView.ItemDecoration() {
    /**
     * Computed once from context when the decoration is built, not on each layout pass.
     */
    private val spacing = 16.dpToPx(context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = recyclerView.getChildAdapterPosition(view)
        // Row 0 and NO_POSITION (-1) never get a gap. A header at position 5 gets spacing above
        // it; one at position 0 does not.
        if (position > 0 && isHeader(position)) outRect.top = spacing
    }
}
