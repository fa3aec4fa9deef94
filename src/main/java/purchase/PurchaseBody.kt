/*
 * Holds a purchase request's fields; only target_language_variant, subscription_id and
 * attribution_id may be null.
 */
package purchase

data class PurchaseBody(
    val current_target_language: String,
    val target_language_variant: String?,
    val purchase_token: String,
    val subscription_id: String?,
    val attribution_id: String?,
    val mixpanel_distinct_id: String,
    val app_version: String
)
