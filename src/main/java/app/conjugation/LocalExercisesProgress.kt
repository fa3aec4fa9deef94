/*
 * Counts of completed words and grammar for one named level.
 */
package app.conjugation

data class LocalExercisesProgress(
    val words_completed: Int,
    val grammar_completed: Int,
    val level: String,
    val name: String,
)
