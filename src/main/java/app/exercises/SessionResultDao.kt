/*
 * Room access to exercise session results: an insert that overwrites by exercisesId, reads of
 * every row, of one batch or of one exercise, and a delete that empties the table.
 */
package app.exercises

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import reactive.Completable
import reactive.Single

@Dao
interface SessionResultDao {

    /**
     * With exercisesId as the key, a later result for the same exercise replaces the earlier one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSessionResult(exerciseSessionResult: ExerciseSessionResult): Completable

    @Query("SELECT * from ExerciseSessionResult")
    abstract fun getSessionResult(): Single<List<ExerciseSessionResult>>

    @Query("SELECT * from ExerciseSessionResult where batchNumber = :batchNumber")
    abstract fun getSessionResultByBatchNumber(batchNumber: Int): Single<List<ExerciseSessionResult>>


    @Query("SELECT * from ExerciseSessionResult where exercisesId = :exercisesId")
    abstract fun getSingleSessionResult(exercisesId: String): Single<ExerciseSessionResult>

    @Query("DELETE FROM ExerciseSessionResult")
    abstract fun deleteDb(): Completable

}
