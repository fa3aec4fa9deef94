package onboarding

/**
 * The mailing-list consent as consents/mailing-list takes it, with the signed-in user's token;
 * property names are snake_case, so they serialize under those exact keys.
 */
data class MailingListConsentBody(
    val token: String,
    val target_language: String,
    val name: String?,
    val email: String?,
    val platform: String,
    val consent: Boolean
)
