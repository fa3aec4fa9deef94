/*
 * Error callback that logs a sendPlacementFeedback failure with the Throwable's string form.
 */
package app.di.session

import logging.AppLogger

val PlacementFeedbackFailureHandler = { it: Throwable ->
    AppLogger.log("sendPlacementFeedback Failed:$it")
}
