package app.dictionary.model

import serialization.PropertyKey

/**
 * Absent text, script variants and audio fields fall back to empty strings instead of null, so
 * only type and hiddenContent need null checks. The no-argument constructor passes the defaults
 * for audio and audioSlow.
 */
data class RemoteComponent(
    @get:PropertyKey("type") @set:PropertyKey("type") var type: String? = null,
    @get:PropertyKey("text") @set:PropertyKey("text") var text: String = "",
    @get:PropertyKey("mixed") @set:PropertyKey("mixed") var mixed: String = "",
    @get:PropertyKey("hiragana_katakana") @set:PropertyKey("hiragana_katakana") var hiraganaKatakana: String = "",
    @get:PropertyKey("romaji") @set:PropertyKey("romaji") var romaji: String = "",
    @get:PropertyKey("hidden_content") @set:PropertyKey("hidden_content") var hiddenContent: RemoteHiddenContent? = null,
    @get:PropertyKey("audio") @set:PropertyKey("audio") var audio: String = "",
    @get:PropertyKey("audio_slow") @set:PropertyKey("audio_slow") var audioSlow: String = ""

) {
    // The no-argument constructor starts with an empty type rather than null
    constructor() : this("", "", "", "", "", null)
}
