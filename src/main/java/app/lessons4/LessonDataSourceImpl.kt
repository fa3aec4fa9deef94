/*
 * Implements LessonDataSource by handing each call straight to LessonRepository and returning its
 * Single unchanged. Threading, results and errors all come from the repository.
 */
package app.lessons4

import app.lesson.LessonDto
import app.lesson.TutorItem
import app.lessons3.LessonRepository
import io.reactivex.Single

internal class LessonDataSourceImpl(
    private val repository: LessonRepository
) : LessonDataSource {
    override fun getLessons(): Single<List<TutorItem>> {
        return repository.getLessons()
    }

    override fun getLessonsByTutorId(
        tutorId: String,
        language: String
    ): Single<List<LessonDto>> {
        return repository.getLessonsByTutorId(tutorId, language)
    }
}
