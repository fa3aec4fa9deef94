/*
 * Logs the throwable's text when sending exercise session results fails; nothing is rethrown.
 */
package app.exercisesession

import logging.AppLogger

object SessionResultsSendErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        AppLogger.log(message = "sendExercisesSessionResult Failed: $it")
    }
}
