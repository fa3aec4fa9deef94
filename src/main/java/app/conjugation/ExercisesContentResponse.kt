/*
 * Models a status response with language codes, optional exercise lists and optional debug
 * progress, using snake_case field names as keys.
 */
package app.conjugation

data class ExercisesContentResponse(
    val status: String,
    val target_language: String,
    val target_language_variant: String?,
    val support_language: String?,
    val exercises_content: ExercisesContent?,
    val debug: RemoteExercisesProgress? = null
)
