/*
 * After the fireworks animation ends, hides the fireworks view and counts from 0 up to a target
 * over 900 ms. Each value goes to ValueTextUpdateListener, and DelayedDismissListener follows the
 * count.
 */
package app.lesson.completion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import extensions.invisible

class FireworksEndListener(private val screen: LessonCompletionPresenter) :
  AnimatorListenerAdapter()
{
  override fun onAnimationEnd(animation: Animator?)
  {
    super.onAnimationEnd(animation)
    val animationView = screen.binding.completionFireworksAnimation
    animationView.invisible()
    // Source ExercisesSession uses the score as is, even 0. Otherwise a score of 0, or a missing
    // score, becomes 10, so 7 counts to 7 and 0 counts to 10.
    val max =
      if (screen.lessonInfo?.source == "ExercisesSession") screen.lessonInfo?.exercisesScore ?: 0
      else if ((screen.lessonInfo?.exercisesScore ?: 0) == 0) 10
      else screen.lessonInfo?.exercisesScore ?: 0
    ValueAnimator.ofInt(0, max).run()
    {
      duration = 900
      addUpdateListener(ValueTextUpdateListener(screen, this))
      addListener(DelayedDismissListener(screen))
      start()
    }
  }
}
