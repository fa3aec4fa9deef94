/*
 * Room access to exercise progress rows: inserts that overwrite by key, reads filtered by level
 * and target language, a lookup by full key, and a delete of every row.
 */
package app.exercises

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import reactive.Completable
import reactive.Flowable
import reactive.Single

@Dao
interface ExerciseProgressDao {

    /**
     * REPLACE overwrites any stored row with the same level, targetLanguage and
     * currentExerciseLevel key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExerciseProgress(exercisesProgressEntity: ExercisesProgressEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExercisesProgress(exercisesProgressEntities: List<ExercisesProgressEntity>): Completable

    /**
     * A null targetLanguage compared with SQL = matches no row, and without ORDER BY the row order
     * is unspecified.
     */
    @Query("SELECT * from ExercisesProgressEntity where targetLanguage = :targetLanguage AND level  = :level")
    abstract fun getExercisesProgress(
        level: String,
        targetLanguage: String?
    ): Flowable<List<ExercisesProgressEntity>>


    @Query("SELECT * from ExercisesProgressEntity where level = :level and targetLanguage = :targetLanguage ORDER BY `order` ASC")
    abstract fun getExerciseProgressByLanguage(
        level: String,
        targetLanguage: String?
    ): Single<List<ExercisesProgressEntity>>


    /**
     * All three key columns are matched, so at most one row qualifies.
     */
    @Query("SELECT * from ExercisesProgressEntity where targetLanguage = :targetLanguage AND level  = :level AND currentExerciseLevel = :exerciseLevel")
    abstract fun getSingleExerciseProgress(
        level: String,
        targetLanguage: String,
        exerciseLevel: String?
    ): Single<ExercisesProgressEntity>


    @Query("DELETE FROM ExercisesProgressEntity")
    abstract fun deleteDb(): Completable
}
