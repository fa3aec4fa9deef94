/*
 * Completion callback that logs a successful progress update.
 */
package app.progress.update

import logging.AppLogger

object UpdateSuccessLogger : () -> Unit {
    override fun invoke() {
        AppLogger.log("UserProgress updated successfully")
    }
}
