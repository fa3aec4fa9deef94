/*
 * Holds one tutor lesson row and passes clicks and finished animations for a lesson to callbacks
 * given by whoever creates it.
 */
package app.lessons

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LessonTutorItemBinding as TutorItemBinding
import app.lesson.text.AppPreferences
import app.lesson.TutorItem

class TutorItemViewHolder(
    val sharedPrefs: AppPreferences,
    val context: Context,
    val itemBinding: TutorItemBinding,
    val clickCallback: (TutorItem.TutorLesson) -> Unit, val animatedCallback: (TutorItem.TutorLesson) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {
    fun onClick(lesson: TutorItem.TutorLesson) = clickCallback(lesson)

    /**
     * Kept separate from onClick so a row can report its animation without selecting the lesson.
     */
    fun onItemAnimated(lesson: TutorItem.TutorLesson) = animatedCallback(lesson)
}
