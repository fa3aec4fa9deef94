/*
 * Room database type whose only accessor returns a ProgressDao.
 */
package com.raltefen.kaizenlanguages.data.db

import androidx.room.RoomDatabase
import progress.ProgressDao

abstract class UserProgressDb : RoomDatabase() {
    abstract fun getUserProgressDao(): ProgressDao
}
