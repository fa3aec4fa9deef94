/*
 * Room access to the products table: one query reads all rows as t_2, and inserting replaces rows
 * sharing a productId.
 */
package app.productinfo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ll.t_2

@Dao
interface ProductInfoDao {

    @Query("Select * from products")
    fun getProducts(): t_2<List<ProductInfoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProducts(product: List<ProductInfoEntity>)
}
