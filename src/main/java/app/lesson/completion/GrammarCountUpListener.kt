/*
 * On each frame of a count-up animator, rewrites the grammar counter as "current / total" and
 * colours only the current number yellow. The value comes from the animator given at construction,
 * not from the callback argument, so the listener must be attached to that same animator.
 */
package app.lesson.completion

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.raltefen.kaizenlanguages.R
import app.content.ExercisesProgressDto

class GrammarCountUpListener(
  private val animator: ValueAnimator,
  private val dto: ExercisesProgressDto,
  private val grammarCompletedTv: AppCompatTextView,
  private val screen: LessonCompletionPresenter
) : ValueAnimator.AnimatorUpdateListener
{
  @SuppressLint("SetTextI18n")
  override fun onAnimationUpdate(valueAnimator: ValueAnimator?)
  {
    val totalText = "${animator.animatedValue} / ${dto.grammarTotal}"
    grammarCompletedTv.setText(
      SpannableStringBuilder(totalText),
      TextView.BufferType.SPANNABLE
    )
    // The cast holds because the text was just set with the SPANNABLE buffer type.
    val spannable = grammarCompletedTv.text as Spannable
    val color = ContextCompat.getColor(screen.activity, R.color.raltefen_yellow)
    // The span covers the current value's digits: at 12 of 40 the text is "12 / 40" and characters
    // 0 to 2 turn yellow.
    val lengthModifier = animator.animatedValue.toString().length
    spannable.setSpan(
      ForegroundColorSpan(color),
      0,
      lengthModifier,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
}
