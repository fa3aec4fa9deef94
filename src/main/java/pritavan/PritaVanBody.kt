/*
 * Wraps one payload of either kind with the app's language, locale and version context; platform
 * is "android" when not given.
 */
package pritavan

data class PritaVanBody(
    var target_language: String,
    var target_language_variant: String? = null,
    var platform: String = "android",
    val app_environment: String?,
    val os_version: String,
    val app_version: String,
    val locale: String,
    val support_language: String,
    val activity_type: String?,
    val payload: PritaVan
)
