/*
 * Holds the repository and the list until run is called, and each run inserts that same list
 * again.
 */
package app.garrenix

import app.writing.skill.SkillExercise

/** Stores the given skill exercises through the repository, on the thread that runs it. */
class SkillExerciseSeeder(
    private val repository: SkillExerciseRepositoryImpl,
    private val exercises: List<SkillExercise>,
) : Runnable {
    override fun run() {
        repository.insertGarreNix(exercises).blockingAwait()
    }
}
