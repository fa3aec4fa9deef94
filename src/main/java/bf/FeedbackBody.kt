/*
 * Immutable record of one feedback submission; the rating and timing are kept as strings, not
 * numbers.
 */
package bf

/**
 * Callers must supply target_language, device and time_milliseconds.
 */
data class FeedbackBody(
    val target_language: String,
    val target_language_variant: String? = null,
    val star_rating: String? = null,
    val text_feedback: String? = null,
    val platform: String = "android",
    val version: String? = null,
    val os: String? = null,
    val device: String,
    val did_leave_review: Boolean = false,
    val time_milliseconds: String
)
