/*
 * When an animation ends, posts a CompletionAnimationRunner built with 0 to the binding's root
 * view, to run 1500 ms later on that view's queue.
 */
package app.lesson.completion

import android.animation.Animator

class DelayedDismissListener(private val screen: LessonCompletionPresenter) :
  Animator.AnimatorListener
{
  override fun onAnimationCancel(animator: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
  override fun onAnimationStart(animator: Animator) {}
  override fun onAnimationEnd(animator: Animator)
  {
    screen.binding.root.postDelayed(CompletionAnimationRunner(screen, 0), 1500)
  }
}
