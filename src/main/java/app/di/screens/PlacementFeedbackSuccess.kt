/*
 * Success callback that only logs the string a feedback send returned.
 */
package app.di.screens

import logging.AppLogger

object PlacementFeedbackSuccess : (String) -> Unit {
    override fun invoke(it: String) {
        AppLogger.log("sendPlacementFeedback Success:$it")
    }
}
