package app.dictionary.model

import pc.h_2

/**
 * Every property has a default, so a no-argument constructor exists. Each h_2 key is given on both
 * getter and setter. Only translation and defaultCharacterGender can be null; the others default
 * to empty strings.
 */
data class Response(
    @get:h_2("text") @set:h_2("text") var text: String = "",
    @get:h_2("mixed") @set:h_2("mixed") var mixed: String = "",
    @get:h_2("hiragana_katakana") @set:h_2("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:h_2("romaji") @set:h_2("romaji") var romaji: String = "",
    @get:h_2("translation") @set:h_2("translation") var translation: Translation? = null,
    @get:h_2("audio") @set:h_2("audio") var audio: String = "",
    @get:h_2("audio_slow") @set:h_2("audio_slow") var audioSlow: String = "",
    @get:h_2("response_type") @set:h_2("response_type") var responseType: String = "",
    @get:h_2("character") @set:h_2("character") var character: String = "",
    @get:h_2("default_character_gender") @set:h_2("default_character_gender") var defaultCharacterGender: String? = null
)
