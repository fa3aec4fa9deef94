package app.conjugation

import app.conjugation.Subtitle
import app.conjugation.LanguageTitle

/**
 * Gson fills content only if present, otherwise it stays an empty mutable map.
 */
data class LinkedGrammarCardData(
    var card_id: String? = null,
    var content: MutableMap<String, RemoteContent> = HashMap(),
    var subtitle: Subtitle? = null,
    var title: LanguageTitle? = null,
    var level: String? = null,
    var strength: String? = null,
    val target_language: String?,
    val target_language_variant: String?,
    val tutor_id: String?,
    val lesson_id: String?,
    val lesson: Int? = null,
    val concept_id: String?,
)
