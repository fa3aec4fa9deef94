/*
 * Abstract Room database that hands out the DAO for exercise session results.
 */
package com.raltefen.kaizenlanguages.data.db.exercises

import androidx.room.RoomDatabase
import app.exercises.SessionResultDao

abstract class ExerciseSessionDb : RoomDatabase() {
    abstract fun getExercisesSessionDao(): SessionResultDao
}
