/*
 * Holds a progress reply that Gson builds from JSON, with @SerializedName mapping snake_case keys
 * onto camelCase properties; only the target language variant may be null.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * language_level has no annotation, so its JSON key must match the property name exactly.
 */
data class ExercisesProgressResponse(
    val status: String,
    @SerializedName("target_language") val targetLanguage: String,
    @SerializedName("target_language_variant") val targetLanguageVariant: String?,
    val language_level: String,
    @SerializedName("current_exercise_level") val currentExerciseLevel: CurrentExerciseLevel,
    @SerializedName("level_progress") val levelProgress: List<ExerciseProgress>,
    @SerializedName("words_encountered") val wordsEncountered: Int,
    @SerializedName("grammar_encountered") val grammarEncountered: Int
)
