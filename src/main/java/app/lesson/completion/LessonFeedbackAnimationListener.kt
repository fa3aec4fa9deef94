/*
 * When the lesson feedback animation ends, hides all five feedback views and stores a preference
 * flag marking the feedback as seen. Unlike CompletionFeedbackAnimationListener, it starts no next
 * step.
 */
package app.lesson.completion

import android.animation.Animator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import extensions.hide

class LessonFeedbackAnimationListener(
  private val titleView: TextView,
  private val iconView: AppCompatImageView,
  private val container: LinearLayout,
  private val subtitleView: TextView,
  private val counterView: TextView,
  private val screen: LessonCompletionPresenter
) : Animator.AnimatorListener
{
  override fun onAnimationCancel(animator: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
  override fun onAnimationStart(animator: Animator) {}
  override fun onAnimationEnd(animator: Animator)
  {
    titleView.hide()
    iconView.hide()
    container.hide()
    subtitleView.hide()
    counterView.hide()
    // The flag is written after the views are hidden, and it is written on every end.
    screen.preferences.putBoolean("LESSON_FEEDBACK_SEEN", true)
  }
}
