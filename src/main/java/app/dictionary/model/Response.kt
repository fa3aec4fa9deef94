package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * Every property has a default, so a no-argument constructor exists. Each PropertyName key is given on both
 * getter and setter. Only translation and defaultCharacterGender can be null; the others default
 * to empty strings.
 */
data class Response(
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = "",
    @get:PropertyName("translation") @set:PropertyName("translation") var translation: Translation? = null,
    @get:PropertyName("audio") @set:PropertyName("audio") var audio: String = "",
    @get:PropertyName("audio_slow") @set:PropertyName("audio_slow") var audioSlow: String = "",
    @get:PropertyName("response_type") @set:PropertyName("response_type") var responseType: String = "",
    @get:PropertyName("character") @set:PropertyName("character") var character: String = "",
    @get:PropertyName("default_character_gender") @set:PropertyName("default_character_gender") var defaultCharacterGender: String? = null
)
