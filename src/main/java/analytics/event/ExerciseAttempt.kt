package analytics.event

/** One kana writing exercise attempt, as the writing session api sends it. */
data class ExerciseAttempt(
    val id: String?,
    val exercisesId: String,
    val startDate: String,
    val userId: String?,
    val exerciseName: String,
    val exerciseType: String?,
    val exerciseMode: String?,
    val stepNumber: String?,
    val correctAnswers: Int,
    val attempts: Int,
    val attemptedAt: String?
)
