package app.conjugation

/**
 * Result of a finished exercise session: timing, environment and per-item attempt counts.
 */
data class ExercisesEndSessionResultBody(
    val target_language: String,
    val target_language_variant: String?,
    val support_language: String,
    val app_environment: String,
    val data_environment: String,
    val language_course: String,
    val completion_time_millis: String,
    val platform: String,
    val time_started_millis: String,
    val user_locale: String,
    val time_ended_millis: String,
    val correct_attempts: Int,
    val incorrect_attempts: Int,
    val total_attempts: Int,
    val grammar_attempted: Int,
    val vocabulary_attempted: Int,
    val number_of_items: Int,
    val target_language_character_set: String?,
    val source: String?,
    val lesson_id: String?,
    val tutor_id: String?,
)
