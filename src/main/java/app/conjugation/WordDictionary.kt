package app.conjugation

/**
 * Every field is nullable; only target_language, target_language_variant and concept_id lack
 * defaults, so callers must pass them, even as null. Snake_case names are kept as written.
 */
data class WordDictionary(
    val translation: Translation? = null,
    var text: String? = null,
    var mixed: String? = null,
    var hiragana_katakana: String? = null,
    var romaji: String? = null,
    var word_id: String? = null,
    var word_type_label: String? = null,
    var level: String? = null,
    var audio: String? = null,
    var audio_slow: String? = null,
    var dictionary_id: String? = null,
    var language_course: String? = null,
    var definitions: List<Definition>? = null,
    var examples: List<Example>? = null,
    var conjugations: List<ConjugationForms>? = null,
    var strength:String? = null,
    val target_language: String?,
    val target_language_variant: String?,
    val tutor_id: String? = null,
    val lesson_id: String? = null,
    val lesson: Int? = null,
    val concept_id: String?,
);
