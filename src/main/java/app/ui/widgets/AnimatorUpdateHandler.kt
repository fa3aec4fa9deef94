package app.ui.widgets

import android.animation.ValueAnimator
import android.graphics.DashPathEffect
import android.widget.ProgressBar
import app.quiz.view.AnimatedPathView
import com.raltefen.kaizenlanguages.utils.views.LessonAnimationItemView

/**
 * Runs on each animation frame, and mode picks one of two jobs. Mode 0 copies a ValueAnimator's
 * value into a LessonAnimationItemView's progress bar. Any other mode turns the animated Int into
 * the dash length of an AnimatedPathView's stroke and redraws that view.
 */
class AnimatorUpdateHandler(val target: Any, val owner: Any, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val target = target as LessonAnimationItemView
                // Mode 0 reads its value from the animator held in owner, not from the animator
                // passed in.
                val animator = owner as ValueAnimator
                (target.binding.lessonItemProgress as ProgressBar).progress = animator.animatedValue.toString().toInt()
            }
            else -> {
                val target = target as FloatArray
                val owner = owner as AnimatedPathView
                // This cast needs an animator that produces Int values, such as one built with
                // ofInt.
                val value = animator.getAnimatedValue() as Int
                // For example, an animated value of 40 sets the first interval, the dash's
                // on-length, to 40f.
                target[0] = value.toFloat()
                owner.strokePaint.pathEffect = DashPathEffect(target, 0f)
                owner.invalidate()
            }

        }

    }
}
