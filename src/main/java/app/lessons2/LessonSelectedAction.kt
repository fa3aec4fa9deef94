/*
 * Turns a lesson-selection callback into a call on the panel's current listener, if one is set.
 */
package app.lessons2

import app.lesson.TutorItem

class LessonSelectedAction(private val panel: TutorPanel) : ((TutorItem.TutorLesson) -> Unit) {
  override fun invoke(tutorLesson: TutorItem.TutorLesson) {
    panel.listener?.onLessonSelected(tutorLesson)
  }

}
