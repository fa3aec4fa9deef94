/*
 * Logs a failed send of session results, recording only the throwable's message through AppLogger.
 */
package app.exercise.content

import logging.AppLogger

object SessionSendErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.log("sendSessionResults Failed:${it.message}")
    }
}
