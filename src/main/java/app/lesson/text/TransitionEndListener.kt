/*
 * Adapts Transition.TransitionListener to one lambda run only when the transition ends. Start,
 * cancel, pause and resume are ignored.
 */
package app.lesson.text

import android.transition.Transition

class TransitionEndListener(
    private val callback: () -> Unit
) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) = callback()
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
