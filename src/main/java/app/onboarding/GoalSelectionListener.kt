/*
 * Declares a callback for reporting a chosen goal for a lesson.
 */
package app.onboarding

import app.lesson.LessonDto

interface GoalSelectionListener {
    fun onGoalSelected(lesson: LessonDto, goal: String)
}
