package app.conjugation

/**
 * Holds a progress count: completed items against out_of, such as 3 of 10.
 */
data class Word(
    val completed: Int,
    val out_of: Int
)
