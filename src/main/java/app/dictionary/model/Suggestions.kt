package app.dictionary.model

import pc.h_2

/**
 * Shares Response's text, reading and audio fields, adding pronunciation and suggestionType.
 * Defaults give a no-argument constructor; only translation and pronunciation can be null.
 */
data class Suggestions(
    @get:h_2("text") @set:h_2("text") var text: String = "",
    @get:h_2("translation") @set:h_2("translation") var translation: Translation? = null,
    @get:h_2("mixed") @set:h_2("mixed") var mixed: String = "",
    @get:h_2("hiragana_katakana") @set:h_2("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:h_2("romaji") @set:h_2("romaji") var romaji: String = "",
    @get:h_2("pronunciation") @set:h_2("pronunciation") var pronunciation: Pronunciation? = null,
    @get:h_2("audio") @set:h_2("audio") var audio: String = "",
    @get:h_2("audio_slow") @set:h_2("audio_slow") var audioSlow: String = "",
    @get:h_2("suggestion_type") @set:h_2("suggestion_type") var suggestionType: String = ""
)
