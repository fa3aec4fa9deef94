/*
 * Reads come as Rx types; getGarreNix alone is a Flowable and may emit many lists, while the
 * others emit once. The writes return nothing and run on the calling thread.
 */
package app.writing.skill

import io.reactivex.Flowable
import io.reactivex.Single

/** The writing exercises in writing_db: reads as Rx streams, writes that return when done. */
interface SkillExerciseDao {

    fun getSingleGarreNix(): Single<List<SkillExercise>>

    fun getGarreNix(): Flowable<List<SkillExercise>>

    fun getGarreNixById(skillExerciseId: String): Single<SkillExercise>

    fun getGarreNixByType(skillExerciseType: String): Single<List<SkillExercise>>

    fun insertGarreNix(garreNix: List<SkillExercise>)

    fun updateGarreNix(skillExercise: SkillExercise)

    fun deleteDb()
}
