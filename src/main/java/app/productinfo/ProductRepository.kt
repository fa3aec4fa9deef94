/*
 * Contract for reading products as t_2 and saving them as a_2.
 */
package app.productinfo

import ll.a_2
import ll.t_2

interface ProductRepository {
    fun getProducts(): t_2<List<ProductInfoEntity>>
    fun saveProducts(products: List<ProductInfoEntity>): a_2
}
