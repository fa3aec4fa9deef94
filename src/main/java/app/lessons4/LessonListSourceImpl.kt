/*
 * Supplies the lesson list by returning LessonRepository.getGarreNix() as is, with no mapping or
 * scheduling added.
 */
package app.lessons4

import app.lesson.Lesson
import app.lessons3.LessonRepository
import io.reactivex.Single

internal class LessonListSourceImpl(
    private val lessonsRepository: LessonRepository
) : LessonListSource {
    override fun getLessonList(): Single<List<Lesson>> {
        return lessonsRepository.getGarreNix()
    }
}
