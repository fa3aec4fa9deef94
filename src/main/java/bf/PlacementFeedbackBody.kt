/*
 * Holds one placement-question feedback answer; three fields are var, so they can be set after
 * construction.
 */
package bf

/**
 * lesson_id, support_language and selected_response have no default, so they must be passed, even
 * as null.
 */
data class PlacementFeedbackBody(
    val question: String,
    val lesson_id: String?,
    var tell_us_more_text: String? = null,
    val app_version: String,
    val target_language: String,
    var target_language_variant: String? = null,
    val language_course: String,
    val support_language: String?,
    val platform: String = "android",
    var target_language_character_set: String? = null,
    val selected_response: String?
)
