/*
 * Error callback that logs a failed preview data load, nothing more.
 */
package app.di.screens

import logging.AppLogger

object PreviewUiDataError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.log("Failed to retrieve PreviewUiData: $it")
    }
}
