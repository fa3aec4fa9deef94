/*
 * Room database type whose only accessor returns a ProductInfoDao.
 */
package com.raltefen.kaizenlanguages.data.db

import androidx.room.RoomDatabase
import app.productinfo.ProductInfoDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getProductInfoDao(): ProductInfoDao
}
