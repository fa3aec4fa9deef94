/*
 * Error callback for updateLessonProgress: logs a fixed message and drops the Throwable.
 */
package app.di.session

import logging.AppLogger

val LessonProgressFailureHandler = { it: Throwable -> AppLogger.log("Failed to update Lesson progress") }
