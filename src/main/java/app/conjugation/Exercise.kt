/*
 * Holds one exercise as decoded from JSON with Gson. Each @SerializedName binds a snake_case key
 * to a camelCase property, and unannotated properties such as slow_audio match keys by their own
 * names. The var properties can be filled in or changed after decoding.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * Only conceptId, target_language, level and exerciseType are non-null without a default. The
 * defaults for lesson, isNew and the other var properties apply when the class is built in Kotlin
 * code.
 */
data class Exercise(
    @SerializedName("concept_id") val conceptId: String,
    @SerializedName("concept_type") val conceptType: String?,
    val text: String?,
    val mixed: String?,
    val romaji: String?,
    val audio: String?,
    val slow_audio: String?,
    @SerializedName("hiragana_katakana") val hiraganaKatakana: String?,
    val linked_grammar_card_id: String?,
    val linked_grammar_card_name: String?,
    @SerializedName("linked_grammar_card_data") var linkedGrammarCardData: LinkedGrammarCardData? = null,
    val target_language: String,
    val target_language_variant: String?,
    @SerializedName("tutor_id") val tutorId: String?,
    val word_id: String?,
    val dictionary_id: String?,
    val word_type_label: String?,
    val translation: Translation?,
    val lesson: Int? = null,
    val lesson_id: String?,
    val level: String,
    val character: String?,
    @SerializedName("exercise_type") val exerciseType: String,
    @SerializedName("exercise_sub_type") val exerciseSubType: String?,
    @SerializedName("is_new") var isNew: Boolean = false,
    var content: Content? = null,
    @SerializedName("explanation_card_id") var explanationCardId: String? = null,
    @SerializedName("default_character_gender") var defaultCharacterGender: String? = null,
)
