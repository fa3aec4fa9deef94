/*
 * Abstract Room database whose getGarreNixDao accessor supplies the SkillExerciseDao.
 */
package com.raltefen.kaizenlanguages.data.db.writing

import androidx.room.RoomDatabase
import app.writing.skill.SkillExerciseDao

abstract class SkillExerciseDb : RoomDatabase() {
    abstract fun getGarreNixDao(): SkillExerciseDao
}
