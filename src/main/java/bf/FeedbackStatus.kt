/*
 * Pairs a status string with a flag for whether a review may be requested.
 */
package bf

data class FeedbackStatus(
    val status: String,
    val can_request_review: Boolean,
)
