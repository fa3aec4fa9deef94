package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * Grammar exercises response: a `data` list of card payloads plus sorting and paging metadata.
 */
data class ExercisesGrammarResponse(
    val status: String,
    val data: List<LinkedGrammarCardData>,
    @SerializedName("sort_key") val sortKey: String?,
    @SerializedName("sort_order") val sortOrder: String?,
    @SerializedName("data_count") val dataCount: Int,
    @SerializedName("support_language") val supportLanguage: String?,
    @SerializedName("page_index") val pageIndex: Int?,
    @SerializedName("is_next_page_available") val isNextPageAvailable: Boolean?,
    @SerializedName("concept_id") val conceptId: String,
    val lesson: String?,
    @SerializedName("lesson_id") val lessonId: String?,
    val level: String?,
    @SerializedName("tutor_id") val tutorId: String?,
)
