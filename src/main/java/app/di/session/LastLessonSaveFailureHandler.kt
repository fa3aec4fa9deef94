/*
 * Error callback that logs a saveLastCompletedLessonNumber failure with the Throwable's string
 * form.
 */
package app.di.session

import logging.AppLogger

val LastLessonSaveFailureHandler =
    { it: Throwable -> AppLogger.log("saveLastCompletedLessonNumber Failed:$it") }
