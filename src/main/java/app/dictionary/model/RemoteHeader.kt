package app.dictionary.model

import pc.h_2

/**
 * Defaults on every property give a no-argument constructor, and getter and setter share each h_2
 * key.
 */
data class RemoteHeader(
    @get:h_2("text") @set:h_2("text") var text: String = "",
    @get:h_2("mixed") @set:h_2("mixed") var mixed: String = "",
    @get:h_2("hiragana_katakana") @set:h_2("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:h_2("romaji") @set:h_2("romaji") var romaji: String = ""
)
