/*
 * One answer in several scripts, with optional normal and slow audio.
 */
package app.conjugation

data class Answer(
    val text: String?,
    val mixed: String?,
    val romaji: String?,
    val hiragana_katakana: String?,
    val audio: String?,
    val audioSlow: String?,
    val is_default_answer: Boolean = false,
)
