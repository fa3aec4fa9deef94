/*
 * Calls the hide extension when the animation ends. A cancelled Animator also ends, so the view is
 * hidden then too.
 */
package app.lesson.text

import android.animation.Animator
import android.view.View
import extensions.hide

class HideOnEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.hide()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
