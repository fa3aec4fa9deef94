package app.dictionary.model

import pc.h_2

/**
 * With every property defaulted, a no-argument constructor exists; keep getter and setter h_2 keys
 * identical.
 */
data class RemoteRow(
    @get:h_2("text") @set:h_2("text") var text: String = "",
    @get:h_2("mixed") @set:h_2("mixed") var mixed: String = "",
    @get:h_2("hiragana_katakana") @set:h_2("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:h_2("romaji") @set:h_2("romaji") var romaji: String = ""
)
