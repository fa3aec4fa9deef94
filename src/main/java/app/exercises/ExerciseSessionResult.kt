/*
 * Room table row for one exercise answer, keyed by exercisesId, which the caller supplies;
 * batchNumber lets SessionResultDao read one batch of rows.
 */
package app.exercises

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ExerciseSessionResult constructor(
    @PrimaryKey(autoGenerate = false)
    val exercisesId: String,
    val conceptId: String,
    val batchNumber: Int,
    val conceptType: String?,
    val didAnswerCorrectly: Boolean,
    var attemptsBeforeCorrect: Int,
    var incorrectAttempts: Int,
    val exercisesType: String?,
    val exercisesSubType: String?
)
