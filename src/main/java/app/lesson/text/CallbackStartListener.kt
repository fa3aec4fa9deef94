/*
 * Adapts Animator.AnimatorListener to one lambda run when the animation starts, ignoring end,
 * cancel and repeat.
 */
package app.lesson.text

import android.animation.Animator

class CallbackStartListener(
    private val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = callback()
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
