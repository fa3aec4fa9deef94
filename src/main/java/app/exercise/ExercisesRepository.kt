/*
 * Declares the exercise, lesson and progress operations as RxJava types. Flowable gives a stream
 * of progress lists, Single gives one-shot lookups, and Completable marks writes that report only
 * success or failure. Work starts when a caller subscribes.
 */
package app.exercise

import app.content.ExercisesProgressDto
import app.content.ExerciseCard
import app.content.GrammarRequest
import app.content.ParcelableResult
import app.content.SortOption
import app.content.SortOrder
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ExercisesRepository {

    fun observeExercises(): Flowable<List<ExercisesProgressDto>>

    /**
     * order and option set the sort, and limit caps how many requests come back.
     */
    fun fetchExerciseList(
            order: SortOrder,
            option: SortOption,
            limit: Int
    ): Single<List<GrammarRequest>>

    fun fetchProfile(): Single<ExercisesProgressDto>

    /**
     * All three languages are nullable, so a caller can pass only some of them.
     */
    fun saveSettings(
            targetLanguage: String?,
            targetLanguageVariant: String?,
            supportLanguage: String?,
    ): Completable


    fun syncProgress(): Completable

    fun resetProgress(): Completable

    /**
     * The four deltas match the increments that ProgressUpdate adds to a stored progress entity.
     */
    fun saveLessonProgress(
            lessonId: String,
            wordsDelta: Int,
            grammarDelta: Int,
            wordsEncounteredDelta: Int,
            grammarEncounteredDelta: Int
    ): Completable

    /**
     * isNew is passed along with the card.
     */
    fun saveLesson(card: ExerciseCard, isNew: Boolean): Completable
    fun fetchLessons(
            parentLessonId: String,
            distractorsLessonId: String?,
            targetLanguage: String?
    ): Single<List<ExerciseCard>>

    fun fetchLessonsFiltered(level: Int, isNew: Boolean, exerciseType: String): Single<List<ExerciseCard>>

    /**
     * The result is a Pair of two card lists. Both ids are nullable here, while fetchLessons
     * requires a parent id.
     */
    fun fetchLessonsSplit(
            parentLessonId: String?,
            distractorsLessonId: String?
    ): Single<Pair<List<ExerciseCard>, List<ExerciseCard>>>

    /**
     * Only targetLanguage is required. level, conceptId and lessonId may be null.
     */
    fun fetchExercisesFiltered(targetLanguage: String, level: Int?, conceptId: Int?, lessonId: Int?): Single<List<ExercisesProgressDto>>
    fun clearLocalData(): Completable
    /**
     * pageSize limits how many results one call returns.
     */
    fun fetchPractice(
            order: SortOrder,
            option: SortOption,
            pageSize: Int
    ): Single<List<ParcelableResult>>
}
