/*
 * Logs a fixed failure line for user progress retrieval; the throwable is not included.
 */
package app.exercisesession

import logging.AppLogger

object UserProgressErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        AppLogger.log(message = "Failed to retrieve UserProgress")
    }
}
