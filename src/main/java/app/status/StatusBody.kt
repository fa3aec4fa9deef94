/*
 * Holds device, locale, environment and version strings as one payload; only full_name may be
 * null.
 */
package app.status

data class StatusBody(
    val full_name: String?,
    val app_environment: String,
    val platform: String,
    val unique_device_id: String,
    val locale_region: String,
    val locale_language: String,
    val locale_variant: String,
    val locale_script: String,
    val app_version: String
)
