/*
 * Declares reactive reads of tutor lessons: all tutor items, and the lessons for a tutor id and
 * language string.
 */
package app.lessons4

import app.lesson.LessonDto
import app.lesson.TutorItem
import io.reactivex.Single

interface LessonDataSource {
     fun getLessons(): Single<List<TutorItem>>
     fun getLessonsByTutorId(
        tutorId: String,
        language: String
    ): Single<List<LessonDto>>
}
