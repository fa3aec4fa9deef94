/*
 * Passes the lessons to LessonRepository.insertGarreNix and returns that Completable, so
 * completion and failure both come from the repository.
 */
package app.lessons4

import app.lesson.Lesson
import app.lessons3.LessonRepository
import io.reactivex.Completable

internal class LessonMapperImpl(
    private val repository: LessonRepository
) : LessonMapper {
    override fun mapLessons(lessons: List<Lesson>?): Completable {
        // A null list stores nothing.
        return repository.insertGarreNix(lessons.orEmpty())
    }
}
