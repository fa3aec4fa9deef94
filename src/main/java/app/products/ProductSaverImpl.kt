package app.products

import app.network.ProductRepository
import app.productinfo.Product
import io.reactivex.Completable

/**
 * Implementation of ProductSaver that saves products through ProductRepository.
 * Acts as an abstraction layer for repository access.
 */
class ProductSaverImpl(
    private val repository: ProductRepository
) : ProductSaver {

    /**
     * Passes the possibly null list straight to the repository; adds no checks, mapping or
     * scheduling of its own.
     */
    override fun saveProducts(products: List<Product>?): Completable =
        repository.saveProducts(products)
}
