package app.products

import app.network.ProductRepository
import app.productinfo.Product
import io.reactivex.Single

/**
 * Implementation of ProductProvider that fetches products from ProductRepository.
 * Acts as an abstraction layer for repository access.
 */
class ProductProviderImpl(
    private val productRepository: ProductRepository
) : ProductProvider {

    /**
     * Fetches all products from the repository.
     */
    override fun getProducts(): Single<List<Product>> =
        productRepository.getProducts()
}
