package app.conjugation

/**
 * Grammar exercises response: a `data` list of card payloads plus sorting and paging metadata.
 */
data class ExercisesGrammarResponse(
    val status: String,
    val data: List<LinkedGrammarCardData>,
    val sort_key: String?,
    val sort_order: String?,
    val data_count: Int,
    val support_language: String?,
    val page_index: Int?,
    val is_next_page_available: Boolean?,
    val concept_id: String,
    val lesson: String?,
    val lesson_id: String?,
    val level: String?,
    val tutor_id: String?,
)
