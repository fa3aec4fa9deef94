/*
 * Logs an exercise session update failure with the throwable's string form.
 */
package app.exercisesession

import logging.AppLogger

object UpdateSessionErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        AppLogger.log(message = "updateExerciseSession Failed: $it")
    }
}
