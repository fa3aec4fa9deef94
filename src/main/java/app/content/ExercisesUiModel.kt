/*
 * Holds ready-to-show exercise progress, with the percentage already formatted as text.
 */
package app.content

data class ExercisesUiModel(
    val wordsEncountered: Int,
    val grammarEncountered: Int,
    val currentExerciseLevel: String,
    val currentExerciseLevelName: String,
    val currentExercisesPercentage: String
)
