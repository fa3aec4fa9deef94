package app.conjugation

/**
 * Each rendering is optional, so any combination may be null together.
 */
data class RemoteMerged(var text: String? = null,
                        var mixed: String? = null,
                        var hiragana_katakana: String? = null,
                        var romaji: String? = null)
