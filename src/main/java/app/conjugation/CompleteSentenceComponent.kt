/*
 * A sentence piece in several scripts; is_gap marks a blank.
 */
package app.conjugation

data class CompleteSentenceComponent(
    val text: String?,
    val is_gap: Boolean,
    val mixed: String?,
    val romaji: String?,
    val hiragana_katakana: String?
)
