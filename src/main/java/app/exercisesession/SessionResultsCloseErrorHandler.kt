/*
 * Logs the throwable's text when sending session results on close fails.
 */
package app.exercisesession

import logging.AppLogger

object SessionResultsCloseErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        AppLogger.log(message = "sendSessionResultsOnClose Failed: $it")
    }
}
