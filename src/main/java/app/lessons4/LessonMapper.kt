/*
 * Declares a write step that takes a nullable lesson list and reports completion.
 */
package app.lessons4

import app.lesson.Lesson
import io.reactivex.Completable

interface LessonMapper {
    fun mapLessons(
        lessons: List<Lesson>?
    ): Completable
}
