/*
 * Error callback that logs a failed progress update along with the throwable.
 */
package app.progress.update

import logging.AppLogger

object UpdateErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.log("Failed to update UserProgress: $it")
    }
}
