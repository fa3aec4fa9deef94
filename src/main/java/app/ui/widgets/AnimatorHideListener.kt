package app.ui.widgets

import android.animation.Animator
import android.view.View
import extensions.hide

/**
 * Listens to an animator and hides the view when the animation ends. The other callbacks do
 * nothing, and a cancelled animator still reports onAnimationEnd after the cancel.
 */
class AnimatorHideListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) { view.hide() }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
