/*
 * Events reach the MainListener given to registerListener until unregisterListener;
 * showLessonFeedback shows nothing until setLesson has supplied a lesson.
 */
package mainview

import app.lesson.LessonDto

/** The home screen's view: the tabs, the language flag and the lesson feedback prompts. */
interface MainViewMvc {
    fun registerListener(listener: MainListener)
    fun unregisterListener()
    fun showNotificationDay(dayNumber: Int)
    fun showRevealAnimation()
    fun setLesson(lesson: LessonDto)
    fun showLessonFeedback()
    fun showFeedbackBanner(lesson: String)
    fun resetFeedbackPrompt()
    fun showFeedbackPrompt()
}
