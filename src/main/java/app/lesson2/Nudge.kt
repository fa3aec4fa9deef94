package app.lesson2

/** A tutor's nudge in the support language, with the message type ("nudge" or "nudge_completion") it came in. */
data class Nudge(
    val messageType: String,
    val text: String?,
    val romaji: String?,
    val hiraganaKatakana: String?,
    val mixed: String?,
    val targetLanguage: String?,
    val targetLanguageVariant: String?,
    val charSet: Int,
)
