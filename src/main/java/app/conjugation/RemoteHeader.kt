package app.conjugation

/**
 * Every field is nullable, so callers must handle any rendering being absent.
 */
data class RemoteHeader(var text: String? = null,
                        var mixed: String? = null,
                        var hiragana_katakana: String? = null,
                        var romaji: String? = null)
