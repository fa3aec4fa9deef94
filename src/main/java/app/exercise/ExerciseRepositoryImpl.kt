/*
 * Implements the exercises repository on top of a remote exercise API, a DAO for per-concept
 * progress, a DAO for per-batch session results, the preferences store and the shared AppConstants
 * counters. Most methods first read the target language, its optional variant, the support
 * language and the data environment from preferences. They then build a query map or request body
 * and hand the API or DAO call, together with a callback object built around this repository, to
 * wrapping helpers whose result is returned. saveLesson writes session results under the current
 * batch number, and resetProgress and fetchLessonsFiltered later read them back by batch number,
 * so these share that number as common state.
 */
package app.exercise

import android.content.Context
import analytics.AnalyticsEvent
import api.ExerciseApi
import app.callbacks.CallbackDispatcher
import app.callbacks.GrammarCallbackDispatcher
import o7.l_2 as DispatchCallback
import app.callbacks2.ExercisesProgressMapper
import app.callbacks2.WordCallbackDispatcher
import app.constants.AppConstants
import app.conjugation.ExercisesEndSessionResultBody
import app.content.ExerciseCard
import app.content.ExercisesProgressDto
import app.content.GrammarRequest
import app.content.ParcelableResult
import app.content.SortOption
import app.content.SortOrder
import app.exercises.ExerciseProgressDao
import app.exercises.ExerciseSessionResult
import app.exercises.SessionResultDao
import app.exercises2.ExerciseMapper
import app.handlers.BatchResultHandler
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.LessonTextHelper
import app.logging.AppLogger
import app.tasks.EndSessionMapper
import app.tasks.LiveDataObserver
import app.tracking.AnalyticsTracker
import app.utils.AppUtils
import com.raltefen.kaizenlanguages.R
import language.Language

/**
 * Holds no state of its own beyond the injected collaborators. All per-user settings are read from
 * sharedPrefs on every call rather than cached, so a change of target language applies to the next
 * request without rebuilding this object.
 */
class ExerciseRepositoryImpl(
    val sharedPrefs: AppPreferences,
    val exercisesApi: ExerciseApi,
    val context: Context,
    @JvmField val parser: ExerciseMapper,
    val progressDao: ExerciseProgressDao,
    @JvmField val sessionDao: SessionResultDao,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val formatter: DateFormatter
) : ExercisesRepository {
    /**
     * Points at the AppConstants object, whose batch number, lesson and round counts and word and
     * grammar counters are read and, in saveLessonProgress, mutated in place. Every user of
     * AppConstants sees those changes.
     */
    @JvmField val constants = AppConstants;

    /**
     * Reads progress from the local database only, keyed by target language value and the nullable
     * variant, so no network request is made here.
     */
    override fun fetchProfile(): ll.t_2<ExercisesProgressDto> {
        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val language = helpers.getTargetLanguage(sharedPrefs).value

        val dbCall = progressDao.getExerciseProgressByLanguage(language, variant)
        return dbCall.h(LiveDataObserver(this, 3)) as ll.t_2<ExercisesProgressDto>
    }

    override fun fetchExerciseList(
        sortOrder: SortOrder,
        sortOption: SortOption,
        pageIndex: Int
    ): ll.t_2<List<GrammarRequest>> {
        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val language = helpers.getTargetLanguage(sharedPrefs).value
        // When no support language is stored, en-GB is sent instead, so the query always carries a
        // support_language entry; the other fetch methods use the same fallback.
        val support = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"
        val environment = helpers.getDataEnvironment(sharedPrefs, context)

        // Optional entries such as the variant are added only when non-null, while the sort key,
        // sort order, page index, support language and data environment are always present. For
        // example, with no variant and page 0, the map holds five entries.
        val queryOptions = mutableMapOf<String, Any>().also { map ->
            variant?.let { map.put("target_language_variant", it) }
            map.put("sort_key", sortOption.apiValue)
            map.put("sort_order", sortOrder.apiValue)
            map.put("page_index", pageIndex)
            map.put("support_language", support)
            map.put("data_environment", environment)
        }

        // The target language travels separately from the query map, as the first argument of the
        // API call.
        val apiCall = exercisesApi.fetchGrammarEncountered(language, queryOptions)
        val callback = GrammarCallbackDispatcher(this, 1)
        return xl.l_2(apiCall, callback)
    }


    /**
     * Builds the end-of-session body from preferences and the AppConstants counters and sends it
     * to the API; the returned value signals only completion, as the existing note says.
     */
    override fun saveSettings(
        userId: String?,
        lessonKey: String?,
        endReason: String?
    ): ll.a_2 {
        val helpers = LessonTextHelper

        val language = helpers.getTargetLanguage(sharedPrefs)
        // The active character set label is only looked up for Japanese; for every other target
        // language the body carries a null alphabet label.
        val alphabetLabel = if (language == Language.Japanese) {
            helpers.getActiveCharSet(sharedPrefs)?.label
        } else {
            null
        }
        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val support = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"
        val targetLanguage = helpers.getTargetLanguage(sharedPrefs).value
        val localeTag = helpers.getLocaleTag(sharedPrefs)
        val dataEnvironment = helpers.getDataEnvironment(sharedPrefs, context)
        val environment = context.getString(R.string.app_environment)

        // The body carries three derived counts. With lessonCount 3, newLessonCount 2 and
        // reviewLessonCount 1, totalLessons is 3 and the combined field is 3 + 3 = 6.
        val totalLessons = constants.newLessonCount + constants.reviewLessonCount
        val payload = ExercisesEndSessionResultBody(
            targetLanguage,
            variant,
            support,
            environment,
            dataEnvironment,
            localeTag,
            System.currentTimeMillis().toString(),
            "android",
            constants.clientVersion.toString(),
            AppUtils.getDeviceId(context),
            System.currentTimeMillis().toString(),
            constants.lessonCount,
            totalLessons,
            constants.lessonCount + totalLessons,
            constants.roundCount,
            constants.exerciseCount,
            constants.platformCode,
            alphabetLabel,
            userId,
            endReason,
            lessonKey
        )

        // The whole payload is written to the log through its string form, including the device id
        // and user id it carries.
        AppLogger.log("sendExercisesEndSessionResult  Body:" + payload)

        val apiCall = exercisesApi.sendExerciseEndSessionResult(payload)
        val mapper = EndSessionMapper
        val errorLogger = SessionErrorLogger.INSTANCE
        // the response value is dropped; only completion is reported
        return tl.h_2(xl.d_2(xl.e_2(apiCall, mapper), errorLogger))
    }

    /**
     * Returns the session-result table deletion directly, exactly as clearLocalData does, so both
     * methods have the same effect on local data.
     */
    override fun syncProgress(): ll.a_2 {
        val dbCall = sessionDao.deleteDb()
        return dbCall
    }

    /**
     * Reads the session results stored for the batch number currently held in AppConstants. It
     * passes them through SessionResultMapper with the locale and environment settings, then
     * through SessionResultCallback with the target language.
     */
    override fun resetProgress(): ll.a_2 {
        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val supportLanguage = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"
        val language = helpers.getTargetLanguage(sharedPrefs).value
        val localeTag = helpers.getLocaleTag(sharedPrefs)
        val environment = helpers.getDataEnvironment(sharedPrefs, context)
        val appEnvironment = context.getString(R.string.app_environment)

        // Uses whatever batch number is current when this method runs, so results saved by
        // saveLesson under that same number are the ones picked up.
        val sessionQuery = sessionDao.getSessionResultByBatchNumber(constants.batchNumber)

        val mapper = SessionResultMapper(
                this,
                variant,
                supportLanguage,
                appEnvironment,
                environment,
            localeTag
        )
        val dbCall = xl.l_2(sessionQuery, mapper)
        val callback = SessionResultCallback(this, language, 0)
        return xl.h_2(dbCall, callback)
    }


    /**
     * Updates the global word and grammar counters, then queries the stored progress row for this
     * concept. It hands that row to ProgressUpdate along with the four counts, which builds the
     * returned completion.
     */
    override fun saveLessonProgress(
        conceptId: String,
        wordsEncountered: Int,
        grammarEncountered: Int,
        wordsCorrect: Int,
        wordsIncorrect: Int
    ): ll.a_2 {
        // The counters change as soon as this method is called, before the returned operation runs
        // or fails. With wordsCount 10 and wordsEncountered 4, wordsCount becomes 14 even if the
        // database update never completes.
        constants.wordsCount = constants.wordsCount + wordsEncountered
        constants.grammarCount = constants.grammarCount + grammarEncountered

        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val language = helpers.getTargetLanguage(sharedPrefs).value

        val progressQuery = progressDao.getSingleExerciseProgress(
            conceptId,
            language,
            variant
        )

        val update = ProgressUpdate(
            wordsEncountered,
            grammarEncountered,
            wordsCorrect,
            wordsIncorrect,
            this
        )
        return xl.h_2(progressQuery, update)
    }

    /**
     * Stores one answered exercise as a session-result row; isValid becomes didAnswerCorrectly,
     * and the remaining fields are copied from the card.
     */
    override fun saveLesson(
        exercise: ExerciseCard,
        isValid: Boolean
    ): ll.a_2 {
        // Tagging the row with the current batch number is what lets resetProgress and
        // fetchLessonsFiltered find it later by batch.
        val batch = constants.batchNumber
        val conceptId = exercise.conceptId
        val conceptType = exercise.conceptType
        val attempts = exercise.attemptsBeforeCorrect
        val incorrect = exercise.incorrectAttempts
        val exerciseType = exercise.exerciseType
        val exerciseSubType = exercise.exerciseSubType
        val exerciseId =  exercise.exercisesId

        val result = ExerciseSessionResult(
            exerciseId,
            conceptId,
            batch,
            conceptType = conceptType,
            didAnswerCorrectly = isValid,
            attemptsBeforeCorrect = attempts,
            incorrectAttempts = incorrect,
            exercisesType = exerciseType,
            exercisesSubType = exerciseSubType
        )
        return sessionDao.insertSessionResult(result)
    }

    /**
     * Fetches exercise cards for a single concept from the debug content endpoint. Here the data
     * environment comes from the caller rather than from preferences.
     */
    override fun fetchLessons(
        conceptId: String,
        conceptType: String?,
        dataEnvironment: String?
    ): ll.t_2<List<ExerciseCard>> {
        val helpers = LessonTextHelper

        val language = helpers.getTargetLanguage(sharedPrefs).value
        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val support = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"

        // Only concept_id and support_language are always sent; concept type, data environment and
        // variant are left out when null.
        val queryOptions = mutableMapOf<String, Any>().also { map ->
            map.put("concept_id", conceptId)
            conceptType?.let { map.put("concept_type", it) }
            dataEnvironment?.let { map.put("data_environment", it) }
            variant?.let { map.put("target_language_variant", it) }
            map.put("support_language", support)
        }

        val apiCall = exercisesApi.getDebugExercisesContent(language, queryOptions)
        val callback = DispatchCallback(this, 3)
        return xl.l_2(apiCall, callback) as ll.t_2<List<ExerciseCard>>
    }

    /**
     * Combines the stored progress for lessonId with the session results of startingBatch. The
     * combined value goes through BatchProgressMapper, which also receives the next batch number,
     * and the output is then handed to BatchResultHandler.
     */
    override fun fetchLessonsFiltered(
        startingBatch: Int,
        isDebug: Boolean,
        lessonId: String
    ): ll.t_2<List<ExerciseCard>> {
        // The batch-finished analytics timestamp is cleared before any data is loaded, so it is
        // reset even if the later steps fail.
        analytics.clearTimestamp(AnalyticsEvent.exercisesSessionBatchFinished)

        // The mapper receives the batch after the one being read; for startingBatch 2, the results
        // of batch 2 are read and 3 is passed on.
        val endingBatch = startingBatch + 1

        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val support = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"
        val language = helpers.getTargetLanguage(sharedPrefs).value
        val localeTag = helpers.getLocaleTag(sharedPrefs)
        val environment = helpers.getDataEnvironment(sharedPrefs, context)
        val appEnvironment = context.getString(R.string.app_environment)

        // The lesson id is used as the concept id key of the progress lookup, together with the
        // current language and variant.
        val bundle = progressDao.getSingleExerciseProgress(
            lessonId,
            language,
            variant
        )
        val sessionResult = sessionDao.getSessionResultByBatchNumber(startingBatch)
        // pairs the stored progress with the results of the given batch
        val combined = gm.`a_2$a`.a
        val zipped = ll.t_2.o(
            ql.a_2.a_3(combined), bundle, sessionResult
        )
        val mapper = BatchProgressMapper(
            this,
            variant,
            support,
            appEnvironment,
            environment,
            localeTag,
            isDebug,
            endingBatch
        )
        val mapped = xl.l_2(zipped, mapper)
        val resultHandler = BatchResultHandler(this, language)
        return xl.g(mapped, resultHandler)
    }

    /**
     * Requests exercise content and splits it into a pair of card lists through ExercisesFunction,
     * which also receives the tutor and lesson ids. The parsed call is then wrapped with
     * ExercisesFailureCallback and BatchStartedCallback, in that order.
     */
    override fun fetchLessonsSplit(
        tutorId: String?,
        lessonId: String?
    ): ll.t_2<Pair<List<ExerciseCard>, List<ExerciseCard>>> {
        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val language = helpers.getTargetLanguage(sharedPrefs).value
        val localeTag = helpers.getLocaleTag(sharedPrefs)
        val environment = helpers.getDataEnvironment(sharedPrefs, context)
        val appEnvironment = context.getString(R.string.app_environment)
        val support = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"

        // Lesson and tutor ids are sent only when given. The locale tag goes out under the
        // language_course key, and the platform is always android.
        val queryOptions = mutableMapOf<String, Any>().also { map ->
            variant?.let { map.put("target_language_variant", it) }
            lessonId?.let { map.put("lesson_id", it) }
            tutorId?.let { map.put("tutor_id", it) }
            map.put("language_course", localeTag)
            map.put("app_environment", appEnvironment)
            map.put("support_language", support)
            map.put("data_environment", environment)
            map.put("platform", "android")
        }

        val apiCall = exercisesApi.getExercisesContent(language, queryOptions)

        // The cast fixes the callback to map an ExercisesContentResponse to the pair type this
        // method returns; the cast fails at runtime if the object is not such a Function.
        val callback = ExercisesFunction(tutorId, lessonId, this, 0) as io.reactivex.functions.Function<app.conjugation.ExercisesContentResponse, Pair<List<ExerciseCard>, List<ExerciseCard>>>
        val parsedCall = xl.l_2(apiCall, callback)

        val failureCallback = ExercisesFailureCallback(this)

        return xl.e_2(
            xl.d_2(parsedCall, failureCallback),
            BatchStartedCallback(this)
        )

    }

    /**
     * Fetches remote progress records for the target language. The course id argument is not added
     * to the query map.
     */
    override fun fetchExercisesFiltered(
        courseId: String,
        includeLevelProgress: Int?,
        includeWordsEncountered: Int?,
        includeGrammarEncountered: Int?
    ): ll.t_2<List<ExercisesProgressDto>> {
        val helpers = LessonTextHelper

        val language = helpers.getTargetLanguage(sharedPrefs).value
        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val environment = helpers.getDataEnvironment(sharedPrefs, context)
        val support = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"

        // Each include flag is forwarded only when the caller passes a value, so a null flag
        // leaves the choice to the server rather than sending zero.
        val queryOptions = mutableMapOf<String, Any>().also { map ->
            variant?.let { map.put("target_language_variant", it) }
            includeLevelProgress?.let { map.put("include_level_progress", it) }
            includeWordsEncountered?.let { map.put("include_words_encountered", it) }
            includeGrammarEncountered?.let { map.put("include_grammar_encountered", it) }
            map.put("data_environment", environment)
            map.put("platform", "android")
            map.put("support_language", support)
        }

        val apiCall = exercisesApi.getExercisesProgress(language, queryOptions)
        val callback = CallbackDispatcher(this, 1)
        return xl.l_2(apiCall, callback) as ll.t_2<List<ExercisesProgressDto>>
    }

    /**
     * Deletes the local session results through the same DAO call as syncProgress.
     */
    override fun clearLocalData(): ll.a_2 {
        return sessionDao.deleteDb()
    }

    /**
     * Builds the same sort, page and language query as fetchExerciseList, but sends it to the
     * words-encountered endpoint and uses a word callback instead of a grammar one.
     */
    override fun fetchPractice(
        sortOrder: SortOrder,
        sortOption: SortOption,
        pageIndex: Int
    ): ll.t_2<List<ParcelableResult>> {
        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val language = helpers.getTargetLanguage(sharedPrefs).value
        val support = helpers.getSupportLanguage(sharedPrefs) ?: "en-GB"
        val environment = helpers.getDataEnvironment(sharedPrefs, context)

        val queryOptions = mutableMapOf<String, Any>().also { map ->
            variant?.let { map.put("target_language_variant", it) }
            map.put("sort_key", sortOption.apiValue)
            map.put("sort_order", sortOrder.apiValue)
            map.put("page_index", pageIndex)
            map.put("support_language", support)
            map.put("data_environment", environment)
        }

        val apiCall = exercisesApi.fetchWordsEncountered(language, queryOptions)
        val callback = WordCallbackDispatcher(this, 2)
        return xl.l_2(apiCall, callback)
    }

    /**
     * Watches every local progress row for the current language and variant and passes each
     * emitted list through ExercisesProgressMapper. Unlike fetchProfile, this follows later
     * changes to the table instead of reading it once.
     */
    override fun observeExercises(): ll.g<List<ExercisesProgressDto>> {
        val helpers = LessonTextHelper

        val variant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val language = helpers.getTargetLanguage(sharedPrefs).value
        val progressQuery = progressDao.getExercisesProgress(language, variant)
        val flow = progressQuery.e()
        val mapper = ExercisesProgressMapper(this, 2)
        return ul.o_2(flow, mapper)
    }
}
