/*
 * Declares a single reactive read that emits a list of Lesson objects.
 */
package app.lessons4

import app.lesson.Lesson
import io.reactivex.Single

interface LessonListSource {
     fun getLessonList(): Single<List<Lesson>>
}
