/*
 * Adapts Animator.AnimatorListener to one lambda run when the animation ends. A cancelled Animator
 * also ends, so the lambda runs after a cancel too.
 */
package app.lesson.text

import android.animation.Animator

class CallbackEndListener(
    private val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) = callback()
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
