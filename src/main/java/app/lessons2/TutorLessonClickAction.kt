/*
 * Forwards a clicked tutor lesson to the fragment's listener; if no listener is set, the click is
 * dropped.
 */
package app.lessons2

import app.lesson.TutorItem

class TutorLessonClickAction(
    private val fragment: TutorPanel
) : (TutorItem.TutorLesson) -> Unit {
    override fun invoke(item: TutorItem.TutorLesson) {
        fragment.listener?.onLessonOpened(item)
    }
}
