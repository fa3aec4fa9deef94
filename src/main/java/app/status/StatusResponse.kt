/*
 * Status reply fields; only all_languages_expires_date defaults to null when omitted.
 */
package app.status

data class StatusResponse(
    val status: String,
    val all_languages_expires_date: String? = null,
    val all_languages_sub_status: String,
    val force_update_required: String,
    val invite_code: String?
)
