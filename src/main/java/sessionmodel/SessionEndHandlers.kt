/*
 * Two stateless objects shaped as Kotlin function types, so they can be passed directly as an
 * error callback and a completion callback; each only writes one log line.
 */
package sessionmodel

import app.exercisesession.ConnectionStateHandler
import logging.AppLogger

// The results of the batch in progress are sent when the session is left: these log how that went.

object Chat : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger.log(message = "sendIncompleteSessionResults Failed: $error")
    }
}

object PreviewOption : () -> Unit {
    override fun invoke() {
        AppLogger.log(message = "sendIncompleteSessionResults Success")
    }
}

/** On resume, the connection's state as the session screen shows it. */
typealias ResumeStateHandler = ConnectionStateHandler
