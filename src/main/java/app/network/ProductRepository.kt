package app.network

import app.productinfo.Product
import ll.a_2
import ll.t_2
import purchase.PurchaseBody
import purchase.PurchaseResponse

/**
 * Stores products locally and checks and restores purchases with the server.
 */
interface ProductRepository {
    fun getProducts(): t_2<List<Product>>
    fun saveProducts(products: List<Product>?): a_2
    fun verifyPurchase(body: PurchaseBody): t_2<PurchaseResponse>
    fun restorePurchase(body: PurchaseBody): t_2<PurchaseResponse>
}
