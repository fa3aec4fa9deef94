/*
 * Chains a collapse onto another animation: once that animation ends, the recycler's height is
 * animated down to zero and the view is hidden when it gets there.
 */
package app.lesson.text

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

class CollapseEndListener(private val recycler: RecyclerView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Shrink the list down to zero height, then hide it
        val collapse = ValueAnimator.ofInt(recycler.measuredHeight, 0)
        collapse.addUpdateListener(HeightUpdateListener(recycler))
        collapse.duration = 400L
        collapse.addListener(HideOnEndListener(recycler))
        collapse.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
