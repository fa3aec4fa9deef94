package app.conjugation

/**
 * Property names use snake_case so Gson maps them straight to the JSON keys. Kotlin defaults are
 * not applied when Gson builds the object without a no-arg constructor, so non-null fields like
 * target_language may still come back null.
 */
data class Exercise(
    val concept_id: String,
    val concept_type: String?,
    val text: String?,
    val mixed: String?,
    val romaji: String?,
    val audio: String?,
    val slow_audio: String?,
    val hiragana_katakana: String?,
    val linked_grammar_card_id: String?,
    val linked_grammar_card_name: String?,
    var linked_grammar_card_data: LinkedGrammarCardData? = null,
    val target_language: String,
    val target_language_variant: String?,
    val tutor_id: String?,
    val word_id: String?,
    val dictionary_id: String?,
    val word_type_label: String?,
    val translation: Translation?,
    val lesson: Int? = null,
    val lesson_id: String?,
    val level: String,
    val character: String?,
    val exercise_type: String,
    val exercise_sub_type: String?,
    var is_new: Boolean = false,
    var content: Content? = null,
    var explanation_card_id: String? = null,
    var default_character_gender: String? = null,
)
