/*
 * Builds getNextLesson's success callback, which publishes the lesson on nextLessonResult from the
 * main thread.
 */
package app.di.session

import app.lesson.LessonDto
import logging.AppLogger

fun NextLessonSuccessHandler(viewModel: LessonViewModel) =
    { lesson: LessonDto ->
        viewModel.nextLessonResult.value = lesson
        AppLogger.log("Successfully retrieved next Lesson")
    }
