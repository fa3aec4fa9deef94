/*
 * Room table row for progress at one exercise level within a level and target language; those
 * three columns together form the key, so each combination holds one row.
 */
package app.exercises

import androidx.room.Entity

@Entity(primaryKeys = ["level", "targetLanguage", "currentExerciseLevel"])
data class ExercisesProgressEntity constructor(
    val level: String,
    val targetLanguage: String,
    val targetLanguageVariant: String?,
    var wordsTotal: Int = 0,
    var wordsCompleted: Int = 0,
    var grammarTotal: Int = 0,
    var grammarCompleted: Int = 0,
    var wordsEncountered: Int = 0,
    var grammarEncountered: Int = 0,
    val currentExerciseLevel: String,
    val currentExerciseLevelName: String,
    val levelName: String,
    val `order`: Int,
    val percentageProgress: Int,
)
