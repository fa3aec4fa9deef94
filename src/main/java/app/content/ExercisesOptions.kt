package app.content

/**
 * is_on is the only mutable field, so option selection changes in place while the answer flag
 * stays fixed.
 */
data class ExercisesOptions(
    val text: String?,
    val mixed: String?,
    val romaji: String?,
    val hiragana_katakana: String?,
    val audio: String?,
    val slow_audio: String?,
    val is_correct_answer: Boolean = false,
    var is_on: Boolean = false
)
