/*
 * Takes no input and logs a fixed message when close-time sending succeeds.
 */
package app.exercisesession

import logging.AppLogger

object SessionResultsCloseSuccessHandler : () -> Unit {

    override fun invoke() {
        AppLogger.log(message = "sendSessionResultsOnClose Success")
    }
}
