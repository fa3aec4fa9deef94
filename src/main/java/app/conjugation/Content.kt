/*
 * Models one item's JSON content: audio, translation, sentence components, options and correct
 * answers.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys; dictionary and explanation start as null.
 */
data class Content(
    val audio: String?,
    @SerializedName("audio_slow") val audioSlow: String?,
    val translation: Translation?,
    @SerializedName("complete_sentence_components") val completeSentenceComponents: List<CompleteSentenceComponent>?,
    val options: List<Options>?,
    @SerializedName("correct_answers") val correctAnswers: List<Answer>,
    var dictionary: WordDictionary? = null,
    var explanation: RemoteExplanation? = null
)
