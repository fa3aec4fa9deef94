package app.conjugation

/**
 * Only target_language is required; every other field defaults to null, and only translation,
 * target_language and target_language_variant are read-only.
 */
data class Example(
    var language_course: String? = null,
    val translation: Translation? = null,
    var text: String? = null,
    var mixed: String? = null,
    var hiragana_katakana: String? = null,
    var romaji: String? = null,
    var audio: String? = null,
    var audio_slow: String? = null,
    var level: String? = null,
    var example_id: String? = null,
    val target_language: String,
    val target_language_variant: String?
)
