/*
 * Abstract Room database that hands out the DAO for exercise progress records.
 */
package com.raltefen.kaizenlanguages.data.db.exercises

import androidx.room.RoomDatabase
import app.exercises.ExerciseProgressDao

abstract class ExercisesProgressDb : RoomDatabase() {
    abstract fun getExercisesProgressDao(): ExerciseProgressDao
}
