/*
 * Logs the failure text of an exercise progress update and does not rethrow it.
 */
package app.exercisesession

import logging.AppLogger

object UpdateProgressErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        AppLogger.log(message = "updateExerciseProgress Failed: $it")
    }
}
