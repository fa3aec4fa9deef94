/*
 * Shows a lesson item as an image above a progress bar, which fills when the lesson is completed.
 * setCompleted tints the bar in the colour of the Language found from the given key and sets it to
 * full. animateAvatar calls setCompleted and then runs a 900 ms animator from 0 to 100, whose
 * updates go to AnimatorUpdateHandler. resetProgress sets the bar back to 0.
 */
package com.raltefen.kaizenlanguages.utils.views

import android.animation.ValueAnimator
import android.content.Context
import app.ui.widgets.AnimatorUpdateHandler
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.raltefen.kaizenlanguages.R
import common.LessonAnimationViewItemBinding
import app.languages.Language

class LessonAnimationItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var viewContext: Context
    lateinit var binding: LessonAnimationViewItemBinding

    init {
        this.viewContext = context
        val view: View = LayoutInflater.from(context).inflate(R.layout.lesson_animation_view_item, this, false)
        binding = LessonAnimationViewItemBinding.bind(view)
        addView(view)
    }

    /**
     * The bar's drawable must be a LayerDrawable with at least two layers, or the cast or
     * getDrawable(1) fails. Only the second layer is tinted, with SRC_IN. A key with no Language,
     * or a Language without colorRes, leaves the existing tint as it is.
     */
    fun setCompleted(lessonId: String?) {
        val language = Language.fromKey(lessonId)
        val layerDrawable :LayerDrawable =  (binding.lessonItemProgress.progressDrawable as LayerDrawable)
        val progressDrawable = layerDrawable.getDrawable(1)
        language?.colorRes?.also {
            progressDrawable.setColorFilter(
                    ContextCompat.getColor(context, it),
                    PorterDuff.Mode.SRC_IN
            )
        }
        binding.lessonItemProgress.progress = 100
    }

    fun setImage(imageRes: Int) {
        binding.lessonItemImage.setImageDrawable(ContextCompat.getDrawable(viewContext, imageRes))
    }

    /** The lesson was just completed: its progress fills up, in its tutor's colour. */
    fun animateAvatar(tutorId: String?) {
        setCompleted(tutorId)
        // The animator counts from INITIAL_PROGRESS (0) to 100 over 900 ms, and each frame goes to
        // the handler together with this view.
        val animator = ValueAnimator.ofInt(INITIAL_PROGRESS, 100).setDuration(900L)
        animator.addUpdateListener(AnimatorUpdateHandler(this, animator, 0))
        animator.start()
    }

    fun resetProgress() {
        binding.lessonItemProgress.progress = INITIAL_PROGRESS
    }

    companion object {
        private const val INITIAL_PROGRESS = 0
    }
}
