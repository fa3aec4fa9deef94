package app.conjugation

/**
 * All fields are nullable with null defaults, so any field may be absent.
 */
data class ConjugationHeader(
    var text: String? = null,
    var mixed: String? = null,
    var hiragana_katakana: String? = null,
    var romaji: String? = null
)
