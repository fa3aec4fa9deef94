package app.di.session

import app.lessons.model.LessonCompletionResponse as ChatLesson
import logging.AppLogger

/**
 * Logs the status field of the returned ChatLesson and nothing more.
 */
val LessonResultsSuccessHandler =
    { status: ChatLesson -> AppLogger.log("sendLessonCompletionResults Success:${status.status}") }
