/*
 * Error callback for sendLessonCompletionResults: logs the Throwable's string form and nothing
 * else.
 */
package app.di.session

import logging.AppLogger

val LessonResultsFailureHandler =
    { it: Throwable -> AppLogger.log("sendLessonCompletionResults Failed:$it") }
