/*
 * Describes one lesson of a tutor, with completion given as an Int, not a Boolean.
 */
package app.lessons.model

data class LessonResponse(
    val is_completed: Int,
    val lesson_id: String,
    val tutor_id: String
)
