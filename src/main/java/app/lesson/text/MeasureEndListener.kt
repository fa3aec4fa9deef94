package app.lesson.text

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import global.GlobalState

class MeasureEndListener(private val recycler: RecyclerView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit // nicht benötigt, aber Pflicht
    override fun onAnimationEnd(animation: Animator) {
        // Stores the heights once the animation has settled, so later code reads final sizes.
        GlobalState.recyclerHeight = recycler.measuredHeight
        // Falls back to 0 when the list has no child.
        GlobalState.childHeight = recycler.getChildAt(0)?.measuredHeight ?: 0
    }
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
