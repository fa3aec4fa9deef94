/*
 * Groups two nullable exercise lists, current and next, into one value.
 */
package app.conjugation

data class ExercisesContent(
    val current: List<Exercise>?,
    val next: List<Exercise>?
)
