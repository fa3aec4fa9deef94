/*
 * Declares the data-access operations for Lesson records: lookup by lesson id, bulk insert and
 * update, single update, database delete, and filtered list queries.
 */
package app.lesson

import ll.t_2

interface LessonDao {

    fun getLessonByLessonId(lessonId: String): t_2<Lesson>

    fun insertLessons(lessons: List<Lesson>)

    fun updateLessons(lessons: List<Lesson>)

    fun updatedLesson(lesson: Lesson)

    fun deleteDb()

    /**
     * Only this query accepts a null variant; getCompletedLessons requires one.
     */
    fun getLessonsByLanguage(language: String, variant: String?): t_2<List<Lesson>>

    fun getCompletedLessons(language: String, variant: String): t_2<List<Lesson>>

    fun getLessonsByTutorId(id: String, language: String): t_2<List<Lesson>>
}
