/*
 * Backs products with the Room DAO: reads return the DAO's t_2 directly, while saves hand f_2 a
 * lambda calling insertProducts.
 */
package app.productinfo

import ll.a_2
import ll.t_2
import tl.f_2

class ProductInfoRepository(private val productInfoDao: ProductInfoDao) : ProductDataSourceDb {

    override fun getProducts(): t_2<List<ProductInfoEntity>> {
        return productInfoDao.getProducts()
    }

    override fun saveProducts(products: List<ProductInfoEntity>): a_2 {
        return f_2 { productInfoDao.insertProducts(products) }
    }
}
