package app.conjugation

/**
 * Incomplete exercises response. `target_language_variant` and `support_language` may be null.
 */
data class ExercisesIncompleteResponse(
    val status: String,
    val target_language: String,
    val target_language_variant: String?,
    val support_language: String?,
)
