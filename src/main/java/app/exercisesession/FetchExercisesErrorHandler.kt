/*
 * Logs a failed exercise fetch with the throwable's string form; nothing is rethrown.
 */
package app.exercisesession

import logging.AppLogger

object FetchExercisesErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        AppLogger.log(message = "ExercisesSessionViewModel: fetchExercises failed $it")
    }
}
