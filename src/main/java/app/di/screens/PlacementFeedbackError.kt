/*
 * Error callback that only logs a failed placement feedback send.
 */
package app.di.screens

import logging.AppLogger

object PlacementFeedbackError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.log("sendPlacementFeedback Failed:$it")
    }
}
