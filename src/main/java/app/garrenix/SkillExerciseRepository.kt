/*
 * Declares the contract for seeding, reading, inserting and updating SkillExercise records, with
 * reactive return types for asynchronous work and a plain list for asset parsing.
 */
package app.garrenix

import app.writing.skill.SkillExercise
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface SkillExerciseRepository {
    fun seedGarreNix() : Completable
    fun readExercisesFromAssets(): List<SkillExercise>
    fun getSingleGarreNix(): Single<List<SkillExercise>>
    fun getGarreNix(): Flowable<List<SkillExercise>>
    fun insertGarreNix(exercises: List<SkillExercise>): Completable
    fun updateGarreNix(skillExercise: SkillExercise): Completable
}
