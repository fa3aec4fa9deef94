/*
 * Holds one page of dictionary words that Gson parses, together with the sorting, paging and
 * lesson context the reply carries.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

/**
 * Only status, data and dataCount are non-nullable; the paging, sorting, lesson and tutor fields
 * may each be absent and read as null.
 */
data class ExercisesWordsResponse(
    val status: String,
    val data: List<WordDictionary>,
    @SerializedName("sort_key") val sortKey: String?,
    @SerializedName("sort_order") val sortOrder: String?,
    @SerializedName("data_count") val dataCount: Int,
    @SerializedName("support_language") val supportLanguage: String?,
    @SerializedName("page_index") val pageIndex: Int?,
    @SerializedName("is_next_page_available") val isNextPageAvailable: Boolean?,
    @SerializedName("concept_id") val conceptId: String?,
    val lesson: String?,
    @SerializedName("lesson_id") val lessonId: String?,
    val level: String?,
    @SerializedName("tutor_id") val tutorId: String?
)
