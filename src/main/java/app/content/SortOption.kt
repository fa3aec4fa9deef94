/*
 * Sort choices, each tied to a fixed lowercase apiValue string.
 */
package app.content

enum class SortOption(val apiValue: String) {
    MostRecent("most_recent"),
    ExerciseLevel("exercise_level"),
    Strength("strength")
}
