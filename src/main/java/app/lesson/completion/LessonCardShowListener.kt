/*
 * Makes the container visible when the animation starts, so it shows while the animation runs; the
 * other three callbacks do nothing.
 */
package app.lesson.completion

import android.animation.Animator
import android.widget.LinearLayout
import extensions.show

class LessonCardShowListener(
  private val container: LinearLayout
) : Animator.AnimatorListener
{
  override fun onAnimationStart(animator: Animator)
  {
    container.show()
  }

  override fun onAnimationCancel(animator: Animator) {}
  override fun onAnimationEnd(animator: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
}
