/*
 * When an animation ends, picks the next completion step from a flag fixed at construction: if
 * set, it starts the progress-then-finish animation and then the progress bar animation; if unset,
 * it shows grammar progress.
 */
package app.lesson.completion

import android.animation.Animator

class CompletionAnimationEndListener(
  private val isStreakCompleted: Boolean,
  private val screen: LessonCompletionPresenter
) : Animator.AnimatorListener
{
  override fun onAnimationStart(animator: Animator) {}
  override fun onAnimationCancel(animator: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
  override fun onAnimationEnd(animator: Animator)
  {
    if (isStreakCompleted)
    {
      screen.animateProgressThenFinish()
      screen.animateProgressBar()
    }
    else
    {
      screen.showGrammarProgress()
    }
  }
}
