/*
 * Implements LessonRepository on top of a LessonDao. Each query forwards straight to the DAO and
 * returns its result unchanged. insertLessons instead passes the DAO insert as a lambda to f_2 and
 * returns the a_2 it produces.
 */
package app.lesson

import ll.a_2
import ll.t_2
import tl.f_2

class LessonRepositoryImpl(private val lessonDao: LessonDao) : LessonRepository {

    override fun getLessonByLessonId(lessonId: String): t_2<Lesson> =
        lessonDao.getLessonByLessonId(lessonId)

    override fun insertLessons(list: List<Lesson>): a_2 =
        f_2 { lessonDao.insertLessons(list) }

    override fun getLessonsByLanguage(language: String, variant: String?): t_2<List<Lesson>> =
        lessonDao.getLessonsByLanguage(language, variant)

    override fun getLessonsByTutorId(id: String, language: String): t_2<List<Lesson>> =
        lessonDao.getLessonsByTutorId(id, language)

}
