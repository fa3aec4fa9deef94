package app.conjugation

/**
 * Nullable fields may be absent from a response; paging fields such as page_index and
 * is_next_page_available can be null, so callers must check before paging.
 */
data class ExercisesWordsResponse(
    val status: String,
    val data: List<WordDictionary>,
    val sort_key: String?,
    val sort_order: String?,
    val data_count: Int,
    val support_language: String?,
    val page_index: Int?,
    val is_next_page_available: Boolean?,
    val concept_id: String?,
    val lesson: String?,
    val lesson_id: String?,
    val level: String?,
    val tutor_id: String?
)
