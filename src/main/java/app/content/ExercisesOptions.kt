package app.content

/**
 * isOn is the only mutable field, so option selection changes in place while the answer flag
 * stays fixed.
 */
data class ExercisesOptions(
    val text: String?,
    val mixed: String?,
    val romaji: String?,
    val hiraganaKatakana: String?,
    val audio: String?,
    val slowAudio: String?,
    val isCorrectAnswer: Boolean = false,
    var isOn: Boolean = false
)
