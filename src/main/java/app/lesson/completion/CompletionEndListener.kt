/*
 * When an animation ends, always runs the presenter's progress-then-finish animation and then its
 * progress bar animation, the same pair CompletionAnimationEndListener runs when its flag is set.
 */
package app.lesson.completion

import android.animation.Animator

internal class CompletionEndListener(
  private val screen: LessonCompletionPresenter
) : Animator.AnimatorListener
{
  override fun onAnimationStart(animator: Animator) {}
  override fun onAnimationEnd(animator: Animator)
  {
    screen.animateProgressThenFinish()
    screen.animateProgressBar()
  }

  override fun onAnimationCancel(animator: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
}
