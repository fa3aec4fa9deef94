/*
 * After a preceding animation ends, slides the lightning bolt back to its layout position over 300
 * ms after a 200 ms delay. The lambda given to animateCounter then runs the streak or summary
 * step.
 */
package app.lesson.completion

import android.animation.Animator
import android.view.animation.AccelerateDecelerateInterpolator
import extensions.show

class LightningBoltAnimationListener(
  private val screen: LessonCompletionPresenter
) : Animator.AnimatorListener
{
  override fun onAnimationCancel(animator: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
  override fun onAnimationStart(animator: Animator) {}
  override fun onAnimationEnd(animator: Animator)
  {
    with(screen.binding.completionLightningBolt)
    {
      val boltWidth = width
      val boltHeight = height
      // The offset is the view's own size, so a 48 by 64 px bolt starts at (+48, -64). If it is
      // not laid out yet, both are 0 and it does not move.
      translationX = boltWidth.toFloat()
      translationY = -boltHeight.toFloat()
      animate().setStartDelay(200)
        .withStartAction(Runnable { screen.binding.completionLightningBolt.show() })
        .withEndAction {
          // Today's circle fills to its share of the daily goal; then the circles show the new streak (today's
          // share stays drawn) and the summary follows.
          val next: () -> Unit = screen.previousStats?.let { CompletionStreakAction(screen, it) } ?: ShowCompletionAlternateAction(screen)
          screen.animateCounter(screen.progressPercent, screen.progressIndex) { next(); screen.playLightning() }
        }
        .translationY(0f)
        .translationX(0f)
        .setDuration(300)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .start()
    }
  }
}
