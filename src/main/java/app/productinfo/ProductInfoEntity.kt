package app.productinfo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Mirrors Product field for field, but productUnitType has no default here.
 */
@Entity(tableName = "products")
data class ProductInfoEntity(
    @PrimaryKey val productId: String,
    val duration: String,
    val productUnitType: String,
    val currencyCode: String,
    val totalPrice: String,
    val pricePerUnitType: String,
    val savingTotal: String,
    val show12MothFreeTrial: Boolean
)
