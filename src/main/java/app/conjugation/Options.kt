/*
 * Describes one answer choice, with its text in several scripts and its audio references; Gson
 * maps the snake_case keys to camelCase properties.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class Options(val text: String?,
                   val mixed: String?,
                   val romaji: String?,
                   @SerializedName("hiragana_katakana") val hiraganaKatakana: String?,
                   val audio: String?,
                   @SerializedName("slow_audio") val slowAudio: String?,
                   @SerializedName("is_correct_answer") val isCorrectAnswer: Boolean = false)
