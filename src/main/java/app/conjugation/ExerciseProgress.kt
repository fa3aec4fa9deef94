/*
 * Pairs an exercise's name, level and sort order with its Word and Grammar data.
 */
package app.conjugation

data class ExerciseProgress(
    val name: String,
    val level: String,
    val order: Int,
    val words: Word,
    val grammar: Grammar,
)
