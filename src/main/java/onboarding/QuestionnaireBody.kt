package onboarding

/**
 * The onboarding questionnaire's answer as marketing/onboarding takes it, with the signed-in user's
 * token; property names are snake_case, so they serialize under those exact keys.
 */
data class QuestionnaireBody(
    val token: String,
    val response: String,
    val unique_device_id: String,
    val app_version: String,
    val platform: String
)
