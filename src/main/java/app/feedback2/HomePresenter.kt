/*
 * Contract for the home presenter: binding and unbinding a view, intro and reveal animations,
 * notification analytics, lesson info and feedback buttons.
 */
package app.feedback2

import app.lesson.LessonDto

interface HomePresenter {
    fun attach(view: HomeView)
    fun detach()
    fun playIntroAnimation()
    fun updateWritingTab()
    fun onNotificationTapped(id: Int)
    fun setLessonInfo(lesson: LessonDto?)
    fun hideFeedbackButtons()
    fun showAfterDelay()
    fun showAfterSecond()
    fun revealLanguage(language: String)
}
