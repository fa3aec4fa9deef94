package onboarding

/**
 * The user's marketing-mail consent sent to consents/mailing-list; property names are snake_case,
 * so they serialize under those exact keys.
 */
data class MailingListConsentBody(
    val token: String,
    val language: String,
    val user_id: String?,
    val provider_id: String?,
    val platform: String,
    val consent: Boolean
)
