/*
 * Holds one example sentence with its script forms, audio references, translation and level, and
 * maps it to and from JSON through Gson using the snake_case keys named in the annotations.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Example(
    @SerializedName("language_course") var languageCourse: String? = null,
    val translation: Translation? = null,
    var text: String? = null,
    var mixed: String? = null,
    @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
    var romaji: String? = null,
    var audio: String? = null,
    @SerializedName("audio_slow") var audioSlow: String? = null,
    var level: String? = null,
    @SerializedName("example_id") var exampleId: String? = null,
    @SerializedName("target_language") val targetLanguage: String,
    @SerializedName("target_language_variant") val targetLanguageVariant: String?
)
