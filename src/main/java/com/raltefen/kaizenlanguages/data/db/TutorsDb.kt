/*
 * Room database type whose only accessor returns a TutorDao.
 */
package com.raltefen.kaizenlanguages.data.db

import androidx.room.RoomDatabase
import app.tutor.TutorDao

abstract class TutorsDb : RoomDatabase() {
    abstract fun getTutorDao(): TutorDao
}
