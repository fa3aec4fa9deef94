/*
 * Builds getFeedbackStatus's error callback, which sets feedbackStatusResult to false, so an error
 * reads as no review request.
 */
package app.di.session

import logging.AppLogger

fun FeedbackStatusFailureHandler(viewModel: LessonViewModel) =
    { error: Throwable ->
        viewModel.feedbackStatusResult.value = false
        AppLogger.log("Failed to retrieve user feedback status")
    }
