package app.products

import app.productinfo.Product
import io.reactivex.Completable

/**
 * Provides a way to save products.
 * IMPLEMENTED BY: ProductSaverImpl
 */
interface ProductSaver {

    /**
     * Accepts a null list; what null means is left to the implementation.
     */
    fun saveProducts(products: List<Product>?): Completable
}
