/*
 * Maps an entry stored in Firebase Realtime Database onto Kotlin properties. Each @PropertyName is
 * placed on both the getter and the setter, so reading and writing use the same key, such as
 * "hiragana_katakana" for hiraganaKatakana.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

data class CyclerViews (
    @get:PropertyName("text") @set:PropertyName("text")
    var text: String? = null,
    @get:PropertyName("mixed") @set:PropertyName("mixed")
    var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana")
    var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji")
    var romaji: String = "",
    @get:PropertyName("translation") @set:PropertyName("translation")
    var translation: Translation? = null,
    @get:PropertyName("audio") @set:PropertyName("audio")
    var audio: String = "",
    @get:PropertyName("audio_slow") @set:PropertyName("audio_slow")
    var audioSlow: String = ""
  ) {
    // Unlike the default argument, the no-arg constructor starts text as an empty string
    constructor() : this("", "", "", "", null, "", "")
}
