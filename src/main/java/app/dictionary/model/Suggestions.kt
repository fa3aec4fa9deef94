/*
 * Models one suggestion entry stored in Firebase Realtime Database. It carries the same text,
 * script and audio fields as Response, adds a nested Pronunciation, and uses a suggestion_type key
 * where Response has response_type.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * Every property has a default, so the no-argument constructor needed for database deserialization
 * exists. Only translation and pronunciation may be null; the other properties start as empty
 * strings.
 */
data class Suggestions(
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("translation") @set:PropertyName("translation") var translation: Translation? = null,
    @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = "",
    @get:PropertyName("pronunciation") @set:PropertyName("pronunciation") var pronunciation: Pronunciation? = null,
    @get:PropertyName("audio") @set:PropertyName("audio") var audio: String = "",
    @get:PropertyName("audio_slow") @set:PropertyName("audio_slow") var audioSlow: String = "",
    @get:PropertyName("suggestion_type") @set:PropertyName("suggestion_type") var suggestionType: String = ""
)
