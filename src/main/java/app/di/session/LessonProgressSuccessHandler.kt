/*
 * Completion callback for updateLessonProgress. It takes no argument, because onComplete passes
 * none.
 */
package app.di.session

import logging.AppLogger

val LessonProgressSuccessHandler = { AppLogger.log("Successfully updated Lesson progress") }
