/*
 * Describes one component from Firebase Realtime Database: a type, plain, mixed, hiragana/katakana
 * and romaji text, optional hidden content, and normal and slow audio strings.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * Only type and hiddenContent may be null; the other strings default to empty, so keys that are
 * absent read as empty rather than null.
 */
data class RemoteComponent(
    @get:PropertyName("type") @set:PropertyName("type") var type: String? = null,
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("mixed") @set:PropertyName("mixed") var mixed: String = "",
    @get:PropertyName("hiragana_katakana") @set:PropertyName("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyName("romaji") @set:PropertyName("romaji") var romaji: String = "",
    @get:PropertyName("hidden_content") @set:PropertyName("hidden_content") var hiddenContent: RemoteHiddenContent? = null,
    @get:PropertyName("audio") @set:PropertyName("audio") var audio: String = "",
    @get:PropertyName("audio_slow") @set:PropertyName("audio_slow") var audioSlow: String = ""

) {
    // The no-argument constructor starts with an empty type rather than null
    constructor() : this("", "", "", "", "", null)
}
