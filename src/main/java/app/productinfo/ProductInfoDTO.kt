/*
 * Carries one product's id, duration, price strings, saving and trial flag; productUnitType
 * defaults to month.
 */
package app.productinfo

data class Product(
    val productId: String,
    val duration: String,
    val productUnitType: String = "month",
    val currencyCode: String,
    val totalPrice: String,
    val pricePerUnitType: String,
    val savingTotal: String,
    val show12MothFreeTrial: Boolean
)
