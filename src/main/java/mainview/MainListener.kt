/*
 * What MainViewMvcImpl calls on its host: a tab from the bottom navigation, or the answer to a
 * feedback prompt. Only onOverlayClosed has a body, reopening the profile tab, so implementers may
 * leave it out.
 */
package mainview

import app.model.LessonFeedback
import app.model.Screen
import app.model.Script
import lesson.LessonEndType

/** What the home screen's view and its parts ask of the home screen. */
interface MainListener {
    fun showLessonsFragment()
    fun showExerciseFragment()
    fun showProgressFragment()
    fun showProfileFragment()
    fun showWritingFragment()
    fun showExerciseSession()
    /**
     * lessonEndType tells the end of a lesson from an exit; MainViewMvcImpl passes the target
     * language's value and always JustRight.
     */
    fun showRaltefenFeedback(lessonEndType: LessonEndType, feedback: LessonFeedback, language: String)
    fun savePlacementFeedback(lessonFeedback: LessonFeedback, language: String)
    fun showFeedbackBanner(lesson: String)
    fun showSelectLanguageFragment(source: String)
    fun showSelectGenderFragment(source: Screen, targetLanguage: String, languageVariant: String)
    fun showSupportLanguageFragment(source: String)
    fun onDismissed()
    fun openKanaPractice(kanaType: Script)

    /** The refer-a-friend overlay, opened from the profile tab, was closed: the profile shows again, up to date. */
    fun onOverlayClosed() = showProfileFragment()
}
