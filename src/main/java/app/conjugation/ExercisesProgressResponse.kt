package app.conjugation

/**
 * Snake_case property names match the JSON keys, so renaming a field breaks deserialization unless
 * an annotation maps it.
 */
data class ExercisesProgressResponse(
    val status: String,
    val target_language: String,
    val target_language_variant: String?,
    val language_level: String,
    val current_exercise_level: CurrentExerciseLevel,
    val level_progress: List<ExerciseProgress>,
    val words_encountered: Int,
    val grammar_encountered: Int
)
