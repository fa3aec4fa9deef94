package app.conjugation

/**
 * All fields are nullable and mutable; columns and components start as empty maps, but a
 * deserializer may leave them null.
 */
data class SupportLanguageData(
    var text: String? = null,
    var mixed: String? = null,
    var hiragana_katakana: String? = null,
    var romaji: String? = null,
    var translation: String? = null,
    var audio: String? = null,
    var audio_slow: String? = null,
    var columns: MutableMap<String, RemoteColumn>? = HashMap(),
    var merged: RemoteMerged? = null,
    var components: MutableMap<String, RemoteComponent>? = HashMap()
)
