/*
 * Tells whether the adapter row at a given position is a TutorHeader.
 */
package app.lessons2

import app.lesson.TutorItem
import app.lessons.LessonsAdapter

class LessonItemPredicate(private val fragment: TutorPanel) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        // The cast throws if the list uses another adapter, and position must lie within items.
        val adapter = fragment.binding.tutorsRv.adapter as LessonsAdapter
        return adapter.items[position] is TutorItem.TutorHeader
    }
}
