/*
 * Name formatting with defaultName as the null fallback.
 */
package common

/** How the session's motivation cards name the learner and what they have learnt. */
object AppConstants {
    /** The learner's name; the session sets it once the user is known. */
    var defaultName: String = ""

    fun formatName(name: String?): String = name ?: defaultName

    /**
     * Capitalises only the first character, so "kana" gives "Kana".
     */
    fun formatDetail(name: String?): String = name?.replaceFirstChar { it.uppercase() } ?: defaultName
}
