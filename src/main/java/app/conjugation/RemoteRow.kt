package app.conjugation

/**
 * Mutable nullable fields; a missing key in the source leaves null.
 */
data class RemoteRow(var text: String? = null,
                     var mixed: String? = null,
                     var hiragana_katakana: String? = null,
                     var romaji: String? = null)
