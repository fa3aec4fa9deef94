package app.di.session

import app.lessons.model.LessonCompletionResponse
import logging.AppLogger

/**
 * Logs the status field of the returned LessonCompletionResponse and nothing more.
 */
val LessonResultsSuccessHandler =
    { status: LessonCompletionResponse -> AppLogger.log("sendLessonCompletionResults Success:${status.status}") }
