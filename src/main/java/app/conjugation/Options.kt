package app.conjugation

/**
 * Every string field may be null, and is_correct_answer defaults to false when not set.
 */
data class Options(val text: String?,
                   val mixed: String?,
                   val romaji: String?,
                   val hiragana_katakana: String?,
                   val audio: String?,
                   val slow_audio: String?,
                   val is_correct_answer: Boolean = false)
