/*
 * Carries a batch of session results together with course, language, environment and platform
 * context, and whether to include next exercises.
 */
package app.conjugation

/**
 * Only can_listen_to_audio and next_batch_number are var, so they can be set after construction.
 */
data class ExerciseSessionResultBody(
    val target_language_variant: String?,
    val support_language: String,
    val session_results: List<SessionResult>,
    val requested_amount: Int,
    val app_environment: String,
    val data_environment: String,
    val language_course: String,
    val completion_time_millis: String,
    val platform: String,
    var can_listen_to_audio: Boolean = false,
    val include_next_exercises: Boolean,
    var next_batch_number: Int = 0,
    val debug: LocalExercisesProgress? = null
)
