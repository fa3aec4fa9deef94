package app.conjugation

/**
 * Every field is nullable and defaults to null; hidden_content nests further content, and
 * audio_slow differs from Options.slow_audio.
 */
data class RemoteComponent(var type: String? = null,
                           var text: String? = null,
                           var mixed: String? = null,
                           var hiragana_katakana: String? = null,
                           var romaji: String? = null,
                           var hidden_content: RemoteHiddenContent? = null,
                           var audio: String? = null,
                           var audio_slow: String? = null,)
