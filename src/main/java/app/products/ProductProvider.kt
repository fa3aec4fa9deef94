package app.products

import app.productinfo.Product
import io.reactivex.Single

/**
 * Provides a way to fetch available products.
 * IMPLEMENTED BY: ProductProviderImpl
 */
interface ProductProvider {

    /**
     * Emits the full product list once, or fails, per subscription.
     */
    fun getProducts(): Single<List<Product>>
}
