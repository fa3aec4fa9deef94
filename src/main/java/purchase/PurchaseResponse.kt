/*
 * Wraps the single status string of a purchase response.
 */
package purchase

data class PurchaseResponse(
    val status: String
)
