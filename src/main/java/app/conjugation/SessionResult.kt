package app.conjugation

/**
 * One record per answered concept; exercise type and sub type may be null.
 */
data class SessionResult(
    val concept_id: String,
    val did_answer_correctly: Boolean,
    val attempts_before_correct: Int,
    val incorrect_attempts: Int,
    val exercise_type: String?,
    val exercise_sub_type: String?
)
