package app.writing.skill

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One writing (kana) exercise of the skill list, stored in writing_db; isCompleted is 1 once the
 * exercise has been done, else 0.
 */
@Entity(tableName = "writing_db")
data class SkillExercise(
    @PrimaryKey val skillExerciseId: String,
    val garreNixNumber: Int,
    val skillExerciseType: String,
    val skillExerciseTitleEnGb: String,
    val skillExerciseDescription: String,
    val skillExerciseTargetLanguage: String,
    val isCompleted: Int
)
