/*
 * On each animator frame, writes the current value followed by a percent sign into the progress
 * total text, and sizes the digits and the sign separately.
 */
package app.lesson.completion

import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.widget.TextView

class ProgressPercentListener(
  private val screen: LessonCompletionPresenter,
  private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener
{
  override fun onAnimationUpdate(animation: ValueAnimator?)
  {
    val textView = screen.binding.flow.exercisesCompletionProgressTotal
    val animatedValue = animator.animatedValue
    // Only exactly 100 draws the digits at 80% size; any other value keeps them at full size.
    val percent =
      if (animatedValue == 100) .8F
      else 1f
    val spannableBuilder = SpannableStringBuilder("$animatedValue%")
    textView.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
    val buffer = textView.text as Spannable
    // For "45%" the digits span 0 to 2 and the sign alone spans 2 to 3, drawn at half size.
    buffer.setSpan(RelativeSizeSpan(percent), 0, spannableBuilder.length - 1, 33)
    buffer.setSpan(
      RelativeSizeSpan(.5F),
      spannableBuilder.length - 1,
      spannableBuilder.length,
      33
    )
  }
}
