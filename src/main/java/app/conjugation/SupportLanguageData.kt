/*
 * Holds one support language's text forms, audio links and column, merged and component maps;
 * SerializedName maps two snake_case JSON keys.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; Gson then leaves columns and
 * components as empty maps when their keys are absent.
 */
data class SupportLanguageData(
    var text: String? = null,
    var mixed: String? = null,
    @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
    var romaji: String? = null,
    var translation: String? = null,
    var audio: String? = null,
    @SerializedName("audio_slow") var audioSlow: String? = null,
    var columns: MutableMap<String, RemoteColumn>? = HashMap(),
    var merged: RemoteMerged? = null,
    var components: MutableMap<String, RemoteComponent>? = HashMap()
)
