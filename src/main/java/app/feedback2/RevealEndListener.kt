/*
 * Animator listener that hides mainReveal when its animation ends and ignores start, cancel and
 * repeat. Under Animator's contract a cancelled animation still reaches onAnimationEnd, so the
 * layer is hidden then too.
 */
package app.feedback2

import android.animation.Animator
import app.views.ViewExtensions

class RevealEndListener(val host: HomePresenterImpl) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        ViewExtensions.hide(host.binding.mainReveal)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
