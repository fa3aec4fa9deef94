/*
 * Declares what a free lesson limit screen offers its host: callback wiring, countdown control and
 * lesson progress updates.
 */
package app.ui.lesson

interface FreeLessonLimitController {
    fun clearCallback()
    fun cancelCountdown()
    fun setCallback(callback: LessonLimitCallback)
    fun refresh()
    fun showLessonsUsed(lessonsCompleted: Int)
    fun onLessonCompleted(lessonsCompleted: Int)
}
