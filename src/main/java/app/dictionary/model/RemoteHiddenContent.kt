package app.dictionary.model

import pc.h_2

/**
 * Every property defaults to empty, so a no-argument constructor exists; getter and setter keys
 * must match.
 */
data class RemoteHiddenContent(
    @get:h_2("text") @set:h_2("text") var text: String = "",
    @get:h_2("mixed") @set:h_2("mixed") var mixed: String = "",
    @get:h_2("hiragana_katakana") @set:h_2("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:h_2("romaji") @set:h_2("romaji") var romaji: String = ""
)
