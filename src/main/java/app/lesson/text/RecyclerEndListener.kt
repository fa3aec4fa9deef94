/*
 * When the animation ends, resets the recycler's height through the resetHeight extension, then
 * runs the callback, so the callback sees the reset height.
 */
package app.lesson.text

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import extensions.resetHeight

class RecyclerEndListener(
    private val recycler: RecyclerView,
    private val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        recycler.resetHeight()
        callback()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
