/*
 * Reads and writes products through the local database, converting between stored entities and
 * Product objects with the mapper, while purchase checks and restores go straight to the purchase
 * API.
 */
package app.network

import api.PurchaseApi
import app.exercises2.ProductMapper
import app.productinfo.Product
import app.productinfo.ProductDataSourceDb
import ll.a_2
import ll.t_2
import purchase.PurchaseBody
import purchase.PurchaseResponse

internal class ProductRepositoryImpl(
    val productMapper: ProductMapper,
    private val productDataSourceDb: ProductDataSourceDb,
    private val purchaseApi: PurchaseApi,
) : ProductRepository {
    override fun getProducts(): t_2<List<Product>> {
        return productDataSourceDb.getProducts().h {
            productMapper.mapToDto(it)
        }
    }

    /**
     * The list may be null; it is handed to mapToEntity unchanged.
     */
    override fun saveProducts(products: List<Product>?): a_2 {
        return productDataSourceDb.saveProducts(productMapper.mapToEntity(products))
    }

    override fun verifyPurchase(body: PurchaseBody): t_2<PurchaseResponse> {
        return purchaseApi.verifyPurchase(body)
    }

    override fun restorePurchase(body: PurchaseBody): t_2<PurchaseResponse> {
        return purchaseApi.restorePurchase(body)
    }
}
