/*
 * Room database type whose only accessor returns a LessonDao.
 */
package com.raltefen.kaizenlanguages.data.db

import androidx.room.RoomDatabase
import app.lesson.LessonDao

abstract class LessonDb : RoomDatabase() {
    abstract fun getLessonDao(): LessonDao
}
