/*
 * Holds one dictionary word entry as Gson maps it from JSON: annotated properties take snake_case
 * keys, the rest match their JSON keys by name. Every property is nullable, so an absent key
 * leaves null rather than failing parsing.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * Because target_language, target_language_variant and concept_id have no defaults, Kotlin callers
 * must pass them, and the class has no no-argument constructor.
 */
data class WordDictionary(
    val translation: Translation? = null,
    var text: String? = null,
    var mixed: String? = null,
    @SerializedName("hiragana_katakana") var hiraganaKatakana: String? = null,
    var romaji: String? = null,
    @SerializedName("word_id") var wordId: String? = null,
    @SerializedName("word_type_label") var wordTypeLabel: String? = null,
    var level: String? = null,
    var audio: String? = null,
    @SerializedName("audio_slow") var audioSlow: String? = null,
    @SerializedName("dictionary_id") var dictionaryId: String? = null,
    @SerializedName("language_course") var languageCourse: String? = null,
    var definitions: List<Definition>? = null,
    var examples: List<Example>? = null,
    var conjugations: List<Conjugation>? = null,
    var strength:String? = null,
    val target_language: String?,
    val target_language_variant: String?,
    val tutor_id: String? = null,
    val lesson_id: String? = null,
    val lesson: Int? = null,
    val concept_id: String?,
);
