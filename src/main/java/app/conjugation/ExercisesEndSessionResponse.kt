/*
 * Carries only a status string and has no other fields.
 */
package app.conjugation

data class ExercisesEndSessionResponse(
    val status: String
)
