package app.feedback2

import app.model.LessonFeedback
import lesson.LessonEndType

/**
 * Screen callbacks for the presenter; the presenter and the completion actions call
 * onLanguageSelected and onLessonCompleted on it.
 */
interface HomeView {
    fun showHome()
    fun showDashboard()
    fun showLessonList()
    fun showIntro()
    fun onLanguageSelected(language: String)
    fun onLessonCompleted(currentLesson: LessonFeedback?, id: String?)
    fun showCompletion(endType: LessonEndType, currentLesson: LessonFeedback, id: String)
    fun onFeedbackSent()
}
