/*
 * Error callback for getNextLesson: logs only, so nextLessonResult keeps any earlier value.
 */
package app.di.session

import logging.AppLogger

val NextLessonFailureHandler = { it: Throwable -> AppLogger.log("Failed to get next Lesson: $it") }
