package app.dictionary.model

import pc.h_2

/**
 * Each property's wire name is set on both getter and setter, so the key stays the same both ways.
 */
data class CyclerViews (
    @get:h_2("text") @set:h_2("text")
    var text: String? = null,
    @get:h_2("mixed") @set:h_2("mixed")
    var mixed: String = "",
    @get:h_2("hiragana_katakana") @set:h_2("hiragana_katakana")
    var hiraganaKatakana: String = "",
    @get:h_2("romaji") @set:h_2("romaji")
    var romaji: String = "",
    @get:h_2("translation") @set:h_2("translation")
    var translation: Translation? = null,
    @get:h_2("audio") @set:h_2("audio")
    var audio: String = "",
    @get:h_2("audio_slow") @set:h_2("audio_slow")
    var audioSlow: String = ""
  ) {
    // Unlike the default argument, the no-arg constructor starts text as an empty string
    constructor() : this("", "", "", "", null, "", "")
}
