/*
 * Any number outside 1 to 5, such as 0 or -1, maps to "none", so an unknown course never throws.
 */
package language

/** The course a course number stands for in analytics: 1 and 2 Spanish, 3 Japanese, 4 and 5 English. */
val Int.courseName: String
    get() = when (this) {
        1 -> "spanish_castilian"
        2 -> "spanish_mexican"
        3 -> "japanese"
        4 -> "english_british"
        5 -> "english_american"
        else -> "none"
    }
