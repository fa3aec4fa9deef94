/*
 * Holds the request fields for a referral, with snake_case property names.
 */
package app.referral

data class ReferralBody(
    val token: String,
    val invite_code: String,
    val unique_device_id: String,
    val app_version: String,
    val platform: String,
    val referred_user_language: String
)
