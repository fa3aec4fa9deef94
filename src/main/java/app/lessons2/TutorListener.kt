/*
 * These are the callbacks the lessons panel raises for lesson taps, premium icon taps and language
 * selection.
 */
package app.lessons2

import app.lesson.TutorItem

interface TutorListener {
  fun onLessonOpened(lesson: TutorItem.TutorLesson)
  fun onLessonSelected(tutor: TutorItem.TutorLesson)
  fun onPremiumUnlocked()
  fun onPremiumRequired()
  fun onLanguageSelectionRequested()
}
