/*
 * Logs a successful send of session results along with the returned JSON string.
 */
package app.exercise.content

import logging.AppLogger

object SessionSendSuccessLogger : (String) -> Unit {
    override fun invoke(json: String) {
        AppLogger.log("sendSessionResults Success:$json")
    }
}
