package app.lessons3

import app.lesson.Lesson
import app.lesson.LessonDto
import app.lesson.TutorItem
import app.lesson2.ChatLessonData
import app.lessons.model.ExerciseDetails
import onboarding3.Level2
import onboarding3.PreviewUIData

/**
 * Reads come back as ll.t_2 values and writes as ll.a_2 values, so callers compose them instead of
 * blocking on a result.
 */
interface LessonRepository {
    fun getLessons(): ll.t_2<List<TutorItem>>

    fun insertGarreNix(lessons: List<app.lesson.Lesson>): ll.a_2

    fun getUser(level: Level2): ll.t_2<PreviewUIData>

    fun getGarreNix(): ll.t_2<List<app.lesson.Lesson>>

    fun deleteDb(): ll.a_2

    /**
     * The chat lesson data travels with the lookup, so the details depend on it as well as on id
     * and language.
     */
    fun getExerciseDetails(id: String, language: String, chatLesson: ChatLessonData): ll.t_2<ExerciseDetails>

    fun deleteUser(id: String): ll.a_2

    fun clearUserData(): ll.a_2

    fun getLessonByLessonId(id: String): ll.t_2<LessonDto>

    fun getLessonsByTutorId(id: String, language: String): ll.t_2<List<LessonDto>>

    fun updateLesson(lesson: TutorItem.TutorLesson): ll.a_2
}
