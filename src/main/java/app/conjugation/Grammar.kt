package app.conjugation

/**
 * Holds completed and out_of counts; out_of may be zero, so guard before dividing.
 */
data class Grammar(
    val completed: Int,
    val out_of: Int
)
