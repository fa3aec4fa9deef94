package app.conjugation

/**
 * Same four nullable renderings as the header; absent keys stay null.
 */
data class RemoteHiddenContent(var text: String? = null,
                               var mixed: String? = null,
                               var hiragana_katakana: String? = null,
                               var romaji: String? = null)
