package app.conjugation

/**
 * Same shape as ConjugationHeader; every field defaults to null when omitted.
 */
data class ConjugationRow(
    var text: String? = null,
    var mixed: String? = null,
    var hiragana_katakana: String? = null,
    var romaji: String? = null
)
