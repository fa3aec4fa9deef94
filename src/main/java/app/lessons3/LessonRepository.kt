/*
 * Declares the lesson data operations: tutor and lesson lookups, preview data for a level,
 * exercise details for a chat lesson, completion marking, lesson updates and wiping of stored
 * data.
 */
package app.lessons3

import app.lesson.Lesson
import app.lesson.LessonDto
import app.lesson.TutorItem
import app.lesson2.ChatLessonData
import app.lessons.model.LessonCompletionResponse
import io.reactivex.Completable
import io.reactivex.Single
import onboarding3.Level2
import onboarding3.PreviewUIData

/**
 * Reads come back as Singles and writes as Completables, so callers compose them instead of
 * blocking on a result.
 */
interface LessonRepository {
    fun getLessons(): Single<List<TutorItem>>

    /**
     * Takes and returns app.lesson.Lesson lists, unlike getLessons, which returns TutorItem
     * values.
     */
    fun insertGarreNix(lessons: List<app.lesson.Lesson>): Completable

    fun getPreviewUiData(level: Level2?): Single<PreviewUIData>

    fun getGarreNix(): Single<List<app.lesson.Lesson>>

    fun deleteDb(): Completable

    fun getExerciseDetails(lessonId: String, tutorId: String, chat: ChatLessonData): Single<LessonCompletionResponse>

    /**
     * The lesson id is nullable here and in getLessonByLessonId, so implementations have to accept
     * a null id.
     */
    fun markLessonCompleted(lessonId: String?): Completable

    fun clearUserData(): Completable

    fun getLessonByLessonId(lessonId: String?): Single<LessonDto>

    fun getLessonsByTutorId(tutorId: String, lang: String): Single<List<LessonDto>>

    fun updateLesson(lesson: TutorItem.TutorLesson): Completable
}
