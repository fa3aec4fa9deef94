/*
 * Listens to an animator: when the animation ends, it hides the view and then runs the supplied
 * action, so the action sees the view already hidden. Start, cancel and repeat events do nothing.
 */
package app.ui.widgets

import android.animation.Animator
import android.view.View
import extensions.hide

class AnimatorEndActionListener(val view: View, val action: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) {
        view.hide()
        action()
    }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
