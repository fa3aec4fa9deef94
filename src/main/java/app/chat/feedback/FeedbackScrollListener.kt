/*
 * Tracks the horizontal scroll position of a hint carousel and turns it into FeedbackType signals.
 * Position is the offset as a fraction of the scrollable range, truncated to hundredths. The left
 * end, middle and right end map to SUGGESTION, INSTRUCTION and CORRECTION. onScrollStateChanged
 * reports a change once scrolling settles, while onScrolled reports shown hints and fades the list
 * between stops.
 */
package app.chat.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lesson2.Response

class FeedbackScrollListener(
    val recyclerView: RecyclerView,
    val hints: List<Response>
): RecyclerView.OnScrollListener() {

    /**
     * Optional; while it is null, positions are still computed but nothing is reported.
     */
    var listener: FeedbackListener? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val acc = recyclerView.computeHorizontalScrollOffset()
        val computedScrollExtent = recyclerView.computeHorizontalScrollExtent()
        val computedScrollRange = recyclerView.computeHorizontalScrollRange() - computedScrollExtent
        // Integer division truncates first: offset 500 over range 1000 gives 50, then 0.5, while
        // offset 333 gives 33, then 0.33, which matches no stop.
        val status = if (computedScrollRange > 0) {
            acc * 100 / computedScrollRange / 100.0f
        } else 0F

        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so only a finished scroll can report a
        // change.
        if(computedScrollRange > 0 && newState == 0) {
            when(status) {
                1.0F -> {
                    listener?.onHintChanged(FeedbackType.CORRECTION)
                }
                0.5F -> {
                    listener?.onHintChanged(FeedbackType.INSTRUCTION)
                }
                0.0F -> {
                    listener?.onHintChanged(FeedbackType.SUGGESTION)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.layoutManager?.E0()
        val acc = recyclerView.computeHorizontalScrollOffset()
        val computedScrollExtent = recyclerView.computeHorizontalScrollExtent()
        val computedScrollRange =
            recyclerView.computeHorizontalScrollRange() - computedScrollExtent
        val status =
            if (computedScrollRange > 0) acc * 100 / computedScrollRange / 100.0f else 0F

        // Reporting and fading run only for exactly three hints, which matches the three stops.
        if (hints.size == 3 && computedScrollRange > 0) {
            when(status) {
                1.0F -> listener?.onHintShown(FeedbackType.CORRECTION)
                0.5F -> listener?.onHintShown(FeedbackType.INSTRUCTION)
                0.0F -> listener?.onHintShown(FeedbackType.SUGGESTION)
            }

            // Fades toward both ends: status 0.25 or 0.75 gives alpha 0.5, and 0 or 1 gives alpha
            // 0. Exactly 0.5 matches neither branch and keeps the previous alpha. Alpha is set on
            // the constructor's recyclerView, not on the one passed in.
            if(this.recyclerView.visibility == View.VISIBLE && status < 0.5) {
                val alpha = (2 * status)
                this.recyclerView.alpha = alpha
            } else if(this.recyclerView.visibility == View.VISIBLE && status > 0.5) {
                val alpha = (2 * (1 - status))
                this.recyclerView.alpha = alpha
            }
        }
    }

    interface FeedbackListener {

        fun onHintShown(type: FeedbackType)

        fun onHintChanged(type: FeedbackType)

    }
}
