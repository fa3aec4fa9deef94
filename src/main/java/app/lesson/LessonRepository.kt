/*
 * Declares the lesson operations offered to callers: lookup by id, bulk insert, and list queries
 * by language or tutor.
 */
package app.lesson

import ll.a_2
import ll.t_2

interface LessonRepository {

    fun getLessonByLessonId(lessonId: String): t_2<Lesson>

    fun insertLessons(list: List<Lesson>): a_2

    fun getLessonsByLanguage(language: String, variant: String?): t_2<List<Lesson>>

    fun getLessonsByTutorId(id: String, language: String): t_2<List<Lesson>>
}
