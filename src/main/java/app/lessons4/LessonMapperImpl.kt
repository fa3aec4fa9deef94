package app.lessons4

import app.lesson.Lesson
import app.lessons3.LessonRepository
import rx.Completable

internal class LessonMapperImpl(
    private val repository: LessonRepository
) : LessonMapper {
    override fun mapLessons(lessons: List<Lesson>?): Completable {
        // A null list is handed to the repository as is, so its handling lives there.
        return repository.insertGarreNix(lessons)
    }
}
