package app.conjugation

/**
 * Every field is nullable and defaults to null, like ConjugationHeader and ConjugationRow.
 */
data class ConjugationTitle(
    var text: String? = null,
    var mixed: String? = null,
    var hiragana_katakana: String? = null,
    var romaji: String? = null
)
