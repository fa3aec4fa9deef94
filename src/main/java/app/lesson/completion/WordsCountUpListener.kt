/*
 * On each frame of a count-up animator, rewrites the words counter as "current / total" and
 * colours only the current number yellow. It reads the animator given at construction rather than
 * the callback argument, so it must be attached to that animator.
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

class WordsCountUpListener(
  private val animator: ValueAnimator,
  private val dto: ExercisesProgressDto,
  private val wordsCompletedTv: AppCompatTextView,
  private val screen: LessonCompletionPresenter
) : ValueAnimator.AnimatorUpdateListener
{
  @SuppressLint("SetTextI18n")
  override fun onAnimationUpdate(animation: ValueAnimator?)
  {
    val lesson = "${animator.animatedValue} / ${dto.wordsTotal}"
    wordsCompletedTv.setText(
      SpannableStringBuilder(lesson),
      TextView.BufferType.SPANNABLE
    )
    // The cast relies on the SPANNABLE buffer type set just above.
    val spannable = wordsCompletedTv.text as Spannable
    val color = ContextCompat.getColor(screen.activity, R.color.raltefen_yellow)
    // The coloured range is the length of the current value: at 7 of 120 only the single digit "7"
    // turns yellow.
    spannable.setSpan(
      ForegroundColorSpan(color),
      0,
      animator.animatedValue.toString().length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
}
