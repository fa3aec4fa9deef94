/*
 * Success callback that takes a String status and logs it after a fixed prefix.
 */
package app.di.session

import logging.AppLogger

val PlacementFeedbackSuccessHandler = { status: String ->
    AppLogger.log("sendPlacementFeedback Success:$status")
}
