/*
 * When a feedback animation ends, hides the title, icon and container, then reads the presenter's
 * streak and score values to pick the next step: a streak celebration, grammar progress, or a
 * delayed finish.
 */
package app.lesson.completion

import android.animation.Animator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import extensions.hide

class CompletionFeedbackAnimationListener(
  private val titleView: TextView,
  private val iconView: AppCompatImageView,
  private val container: LinearLayout,
  private val screen: LessonCompletionPresenter
) : Animator.AnimatorListener
{
  override fun onAnimationStart(animator: Animator) {}
  override fun onAnimationCancel(animator: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
  override fun onAnimationEnd(animator: Animator)
  {
    titleView.hide()
    iconView.hide()
    container.hide()
    // The both-positive case is checked first. Streak 2 with score 5 celebrates with
    // isStreakCompleted false, and score 5 with streak 0 passes true. Streak 2 with score 0 shows
    // grammar progress, and neither above zero finishes after a delay.
    if (screen.streakValue > 0 && screen.scoreValue > 0)
    {
      screen.showStreakCelebration(isStreakCompleted = false)
    }
    else if (screen.scoreValue > 0)
    {
      screen.showStreakCelebration(isStreakCompleted = true)
    }
    else if (screen.streakValue > 0)
    {
      screen.showGrammarProgress()
    }
    else
    {
      screen.finishAfterDelay()
    }
  }
}
