/*
 * Card record with keyed RemoteContent, title, subtitle, level, strength and language, tutor,
 * lesson and concept identifiers.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

import app.conjugation.Subtitle

/**
 * cardId maps from the card_id key; other fields use their Kotlin names.
 */
data class LinkedGrammarCardData(
    @SerializedName("card_id") var cardId: String? = null,
    var content: MutableMap<String, RemoteContent> = HashMap(),
    var subtitle: Subtitle? = null,
    var title: Title? = null,
    var level: String? = null,
    var strength: String? = null,
    val target_language: String?,
    val target_language_variant: String?,
    val tutor_id: String?,
    val lesson_id: String?,
    val lesson: Int? = null,
    val concept_id: String?,
)
