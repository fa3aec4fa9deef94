/*
 * A drawable-keyed map kept in insertion order: ids lists the flags, and code maps one back to its
 * course code.
 */
package common

import com.raltefen.kaizenlanguages.R

/** The flag drawable of each course, by the course code the preferences give (e.g. "english_british"). */
object FlagResources {
    /**
     * linkedMapOf keeps this order, so ids() returns the flags in exactly this sequence.
     */
    private val flags = linkedMapOf(
        R.drawable.japanese_flag to "japanese",
        R.drawable.spanish_castilian_flag to "spanish_castilian",
        R.drawable.mexican_flag to "spanish_mexican",
        R.drawable.british_flag to "english_british",
        R.drawable.american_flag to "english_american",
    )

    fun ids(): List<Int> = flags.keys.toList()

    /**
     * An id not in the map gives null.
     */
    fun code(id: Int): String? = flags[id]

    /**
     * Returns its argument unchanged.
     */
    fun drawable(id: Int): Int = id
}
