/*
 * Serves language lessons from a local database and seeds that database from five bundled CSV
 * assets when a read fails or, for the full list, comes back empty. It also talks to the lesson
 * API to report a finished chat lesson and to pull progress for each course. Reads go through
 * lessonDataSourceDb, while writes, deletes and the progress merge go through lessonDao. The
 * target language, variant, support language and character set come from AppPreferences, and the
 * onboarding preview lesson ids and subtitles come from remote config. getGarreNix parses the
 * assets through readLessonsFromCsv and LessonListConcat, and insertGarreNix stores them;
 * getLessons and getLessonsByTutorId both chain these two before they retry their read.
 */
package app.lessons3

import android.content.Context
import api.LessonApi
import app.lesson2.ChatLessonData
import com.raltefen.kaizenlanguages.R
import app.lessons.model.LessonCompletionBody
import app.lessons.model.LessonCompletionResponse
import app.lessons.model.LessonResponseBody
import config.RemoteConfigManager
import app.lesson.Lesson
import app.lesson.LessonDao
import app.lesson.LessonRepository as LessonDataSource
import app.lesson.LessonDto
import app.lesson.TutorItem
import app.lesson.TutorItem.TutorLesson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.zipWith
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import language.Language
import language.LanguageVariant
import app.exercises2.LessonMapper
import onboarding3.Level2
import onboarding3.PreviewUIData
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.LocaleConfigurer as ResourcesWrapper
import app.tuple.Tuple5
import app.languages.Language as Tutor

/**
 * No subscribeOn or observeOn is applied in this class, so the caller decides where the database,
 * asset and network work runs. Values read from sharedPrefs or remote config outside a lambda are
 * taken when a method is called, not when its result is subscribed.
 */
internal class LessonRepositoryImpl(
    @JvmField val context: Context,
    private val lessonDataSourceDb: LessonDataSource,
    val lessonsMapper: LessonMapper,
    private val api: LessonApi,
    private val sharedPrefs: AppPreferences,
    val lessonDao: LessonDao,
    private val resourcesWrapper: km.a_2<ResourcesWrapper>,
    private val remoteConfigManager: RemoteConfigManager,
) : LessonRepository {
    /**
     * Reads the stored lessons for the current target language and variant and maps them with
     * toLessonSealed. An empty list becomes a NoSuchElementException so that it takes the same
     * path as a failed read: onErrorResumeNext catches any error, seeds the database from the
     * assets and reads once more. The second read is not checked for emptiness, so an empty result
     * there reaches the mapper as it is.
     */
    override fun getLessons(): Single<List<TutorItem>> =
        with(LessonTextHelper) {
            // lang and variant are captured here and reused by the retry inside onErrorResumeNext,
            // so a preference change between the call and the subscription is not seen by either
            // read.
            val lang = sharedPrefs.getTargetLanguage().value
            // variant is null when no variant is stored, which is the value the Japanese rows
            // carry.
            val variant = sharedPrefs.getTargetLanguageVariant()?.value
            lessonDataSourceDb
                .getLessonsByLanguage(lang, variant)
                .flatMap { lessons ->
                    if (lessons.isEmpty()) Single.error(NoSuchElementException()) else Single.just(lessons)
                }
                .onErrorResumeNext { _: Throwable ->
                    // Fill the database from the bundled lessons, then read it again
                    getGarreNix()
                        .flatMapCompletable { insertGarreNix(it) }
                        .andThen(lessonDataSourceDb.getLessonsByLanguage(lang, variant))
                }
                .map { lessonsMapper.toLessonSealed(it) }
        }

    /**
     * Passes the list straight to lessonDataSourceDb.insertLessons. How rows that already exist
     * are handled is decided by that data source.
     */
    override fun insertGarreNix(lessons: List<Lesson>): Completable =
        lessonDataSourceDb.insertLessons(lessons)

    /**
     * The lesson id and subtitle come from remote config keys built from level, target language
     * and variant. Japanese is matched on language alone, and everything else on variant. A null
     * level, or any level other than New and BeyondBeginner, uses the advanced keys.
     */
    override fun getPreviewUiData(level: Level2?): Single<PreviewUIData> =
        with(LessonTextHelper) {
            // Every branch follows the same steps: read a lesson id key and a subtitle key from
            // remoteConfig when this method is called, load that lesson with getLessonByLessonId,
            // then pass the lesson and the subtitle to buildPreviewUiData. Only the key names
            // differ between branches.
            when (sharedPrefs.getTargetLanguage()) {
                // Japanese is checked before any variant, so a variant stored alongside Japanese
                // plays no part in choosing the keys.
                Language.Japanese ->
                    when (level) {
                        // With a Japanese target and Level2.New, the id comes from
                        // placement_new_japanese_lesson_id and the subtitle from
                        // onboarding_lesson_preview_new_japanese_subtitle.
                        Level2.New -> {
                            val lessonId =
                                remoteConfigManager.remoteConfig
                                    .getString("placement_new_japanese_lesson_id")
                            val previewText =
                                remoteConfigManager.remoteConfig
                                    .getString("onboarding_lesson_preview_new_japanese_subtitle")
                            // Any error from the lesson lookup, for example an id that no stored
                            // lesson matches, is passed on by flatMap and fails the returned
                            // Single.
                            getLessonByLessonId(lessonId)
                                .flatMap { buildPreviewUiData(it, previewText) }
                        }
                        Level2.BeyondBeginner -> {
                            val lessonId =
                                remoteConfigManager.remoteConfig
                                    .getString("placement_beyond_beginner_japanese_lesson_id")
                            val previewText =
                                remoteConfigManager.remoteConfig
                                    .getString("onboarding_lesson_preview_beyond_beginner_japanese_subtitle")
                            getLessonByLessonId(lessonId)
                                .flatMap { buildPreviewUiData(it, previewText) }
                        }
                        else -> {
                            val lessonId =
                                remoteConfigManager.remoteConfig
                                    .getString("placement_advanced_japanese_lesson_id")
                            val previewText =
                                remoteConfigManager.remoteConfig
                                    .getString("onboarding_lesson_preview_advanced_japanese_subtitle")
                            getLessonByLessonId(lessonId)
                                .flatMap { buildPreviewUiData(it, previewText) }
                        }
                    }
                else -> {
                    // The target language is not checked again in this branch. A null variant, or
                    // any variant not listed below, falls through to the final else, and the
                    // Single fails without touching the database.
                    when (sharedPrefs.getTargetLanguageVariant()) {
                        LanguageVariant.American ->
                            when (level) {
                                Level2.New -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_new_english_american_lesson_id")
                                    // English subtitles also depend on the support language:
                                    // "es-ES" and "es-MX" each pick their own key, and any other
                                    // value uses the en_gb key. For example, support language
                                    // "fr-FR" with level New reads
                                    // onboarding_lesson_preview_new_english_american_subtitle_en_gb.
                                    val previewText =
                                        when (sharedPrefs.getSupportLanguage()) {
                                            "es-ES" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_new_english_american_subtitle_es_es")
                                            "es-MX" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_new_english_american_subtitle_es_mx")
                                            else ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_new_english_american_subtitle_en_gb")
                                        }
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                Level2.BeyondBeginner -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_beyond_beginner_english_american_lesson_id")
                                    // Same three-way choice by support language, using the
                                    // beyond_beginner keys.
                                    val previewText =
                                        when (sharedPrefs.getSupportLanguage()) {
                                            "es-ES" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_beyond_beginner_english_american_subtitle_es_es")
                                            "es-MX" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_beyond_beginner_english_american_subtitle_es_mx")
                                            else ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_beyond_beginner_english_american_subtitle_en_gb")
                                        }
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                else -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_advanced_english_american_lesson_id")
                                    // Reached for a null level and for any level other than New
                                    // and BeyondBeginner; the subtitle key still depends on the
                                    // support language.
                                    val previewText =
                                        when (sharedPrefs.getSupportLanguage()) {
                                            "es-ES" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_advanced_english_american_subtitle_es_es")
                                            "es-MX" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_advanced_english_american_subtitle_es_mx")
                                            else ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_advanced_english_american_subtitle_en_gb")
                                        }
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                            }

                        // Same structure as the American branch, with british in every key name.
                        LanguageVariant.British ->
                            when (level) {
                                Level2.New -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_new_english_british_lesson_id")
                                    // The support language decides the subtitle key here exactly
                                    // as it does for American English.
                                    val previewText =
                                        when (sharedPrefs.getSupportLanguage()) {
                                            "es-ES" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_new_english_british_subtitle_es_es")
                                            "es-MX" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_new_english_british_subtitle_es_mx")
                                            else ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_new_english_british_subtitle_en_gb")
                                        }
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                Level2.BeyondBeginner -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_beyond_beginner_english_british_lesson_id")
                                    val previewText =
                                        when (sharedPrefs.getSupportLanguage()) {
                                            "es-ES" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_beyond_beginner_english_british_subtitle_es_es")
                                            "es-MX" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_beyond_beginner_english_british_subtitle_es_mx")
                                            else ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_beyond_beginner_english_british_subtitle_en_gb")
                                        }
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                else -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_advanced_english_british_lesson_id")
                                    val previewText =
                                        when (sharedPrefs.getSupportLanguage()) {
                                            "es-ES" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_advanced_english_british_subtitle_es_es")
                                            "es-MX" ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_advanced_english_british_subtitle_es_mx")
                                            else ->
                                                remoteConfigManager.remoteConfig
                                                    .getString("onboarding_lesson_preview_advanced_english_british_subtitle_en_gb")
                                        }
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                            }
                        // Spanish subtitles have a single key per level and do not depend on the
                        // support language.
                        LanguageVariant.Castilian ->
                            when (level) {
                                Level2.New -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_new_spanish_castilian_lesson_id")
                                    val previewText =
                                        remoteConfigManager.remoteConfig
                                            .getString("onboarding_lesson_preview_new_spanish_castilian_subtitle")
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                Level2.BeyondBeginner -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_beyond_beginner_spanish_castilian_lesson_id")
                                    val previewText =
                                        remoteConfigManager.remoteConfig
                                            .getString("onboarding_lesson_preview_beyond_beginner_spanish_castilian_subtitle")
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                else -> {
                                    // For example, with a Castilian variant and a null level, both
                                    // keys come from the advanced Castilian set.
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_advanced_spanish_castilian_lesson_id")
                                    val previewText =
                                        remoteConfigManager.remoteConfig
                                            .getString("onboarding_lesson_preview_advanced_spanish_castilian_subtitle")
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                            }
                        // Same structure as Castilian, with mexican in every key name.
                        LanguageVariant.Mexican ->
                            when (level) {
                                Level2.New -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_new_spanish_mexican_lesson_id")
                                    val previewText =
                                        remoteConfigManager.remoteConfig
                                            .getString("onboarding_lesson_preview_new_spanish_mexican_subtitle")
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                Level2.BeyondBeginner -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_beyond_beginner_spanish_mexican_lesson_id")
                                    val previewText =
                                        remoteConfigManager.remoteConfig
                                            .getString("onboarding_lesson_preview_beyond_beginner_spanish_mexican_subtitle")
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                                else -> {
                                    val lessonId =
                                        remoteConfigManager.remoteConfig
                                            .getString("placement_advanced_spanish_mexican_lesson_id")
                                    val previewText =
                                        remoteConfigManager.remoteConfig
                                            .getString("onboarding_lesson_preview_advanced_spanish_mexican_subtitle")
                                    getLessonByLessonId(lessonId)
                                        .flatMap { buildPreviewUiData(it, previewText) }
                                }
                            }
                        else ->
                            Single.error(Throwable("getPreviewUiData: Unknown target language variant "))
                    }
                }
            }
        }

    /**
     * Each asset is read inside fromCallable, so nothing is parsed until the zip is subscribed.
     * zip subscribes the five sources in argument order, and with no scheduler they run one after
     * another on the subscribing thread. An IOException or parse exception from any file fails the
     * whole result, so no partial list is returned.
     */
    override fun getGarreNix(): Single<List<Lesson>> {
        // The second argument selects the column layout in readLessonsFromCsv: null for Japanese,
        // "castilian" and "mexican" for the Spanish layout, and "british" and "american" for the
        // English layout.
        val allJapaneseLessons = Single.fromCallable { readLessonsFromCsv("skill_exercises/japanese.csv", null) }
        val allSpanishCastilianLessons =
            Single.fromCallable { readLessonsFromCsv("skill_exercises/spanish_castilian.csv", "castilian") }
        val allSpanishMexicanLessons =
            Single.fromCallable { readLessonsFromCsv("skill_exercises/spanish_mexican.csv", "mexican") }
        val allBritishEnglishLessons =
            Single.fromCallable { readLessonsFromCsv("skill_exercises/english_british.csv", "british") }
        val allAmericanEnglishLessons =
            Single.fromCallable { readLessonsFromCsv("skill_exercises/english_american.csv", "american") }
        // LessonListConcat receives the lists in this argument order, so Japanese lessons come
        // first and American English lessons last in the combined list.
        return Single.zip(
            allJapaneseLessons,
            allSpanishCastilianLessons,
            allSpanishMexicanLessons,
            allBritishEnglishLessons,
            allAmericanEnglishLessons,
            LessonListConcat(),
        )
    }

    /**
     * fromCallable defers lessonDao.deleteDb until subscription, and any exception it throws
     * becomes the Completable's error.
     */
    override fun deleteDb(): Completable =
        Completable.fromCallable { lessonDao.deleteDb() }

    /**
     * Builds a LessonCompletionBody from the chat counters and the current preferences and sends
     * it with sendLessonCompletion. The returned Single is the one the API gives back, so its
     * errors and its threading are those of LessonApi.
     */
    override fun getExerciseDetails(
        lessonId: String,
        tutorId: String,
        chat: ChatLessonData,
    ): Single<LessonCompletionResponse> =
        with(LessonTextHelper) {
            val lang =
                sharedPrefs.getTargetLanguage().value
            val variant =
                sharedPrefs.getTargetLanguageVariant()?.value
            // The character set is sent only for Japanese. For any other language, or when no
            // character set is stored, target_language_character_set is null.
            val kanaMode =
                if (sharedPrefs.getTargetLanguage() == Language.Japanese) {
                    sharedPrefs.getActiveCharSet()?.label
                } else {
                    null
                }
            // language_course receives this locale tag, while user_locale in the body receives
            // getSupportLanguage; these are two separate preference reads.
            val locale = sharedPrefs.getLocaleTag()
            // The language, tutor and lesson id go both in the call arguments and in the request
            // body.
            api.sendLessonCompletion(
                language = lang,
                tutorId = tutorId,
                lessonId = lessonId,
                lessonCompletionBody =
                    LessonCompletionBody(
                        platform = "android",
                        target_language = lang,
                        target_language_variant = variant,
                        language_course = locale,
                        channel_id = chat.channelId,
                        gender_identity = chat.genderIdentity,
                        target_language_character_set = kanaMode,
                        time_started_millis = chat.timeStartedMillis,
                        time_ended_millis = chat.timeEndedMillis,
                        user_locale = sharedPrefs.getSupportLanguage(),
                        activity = chat.source,
                        tutor_id = tutorId,
                        lesson_id = lessonId,
                        mic_messages_count = chat.micMessagesCount,
                        keyboard_messages_count = chat.keyboardMessagesCount,
                        user_messages_count = chat.userMessagesCount,
                        corrections_count = chat.correctionsCount,
                        fallbacks_count = chat.fallbacksCount,
                        tapped_suggestions_count = chat.tappedSuggestionsCount,
                        swiped_suggestions_count = chat.swipedSuggestionsCount,
                        played_suggestions_slow_count = chat.playedSuggestionsSlowCount,
                        played_suggestions_normal_count = chat.playedSuggestionsNormalCount,
                        grammar_card_opened_count = chat.grammarCardOpenedCount,
                        culture_card_opened_count = chat.cultureCardOpenedCount,
                    ),
            )
        }

    /**
     * Loads the lesson, sets isCompleted to 1 on a copy, and writes that copy back through
     * lessonDao when subscribed. A null lessonId fails with the error from getLessonByLessonId
     * before any write takes place.
     */
    override fun markLessonCompleted(lessonId: String?): Completable =
        getLessonByLessonId(lessonId)
            .flatMapCompletable { lesson -> Completable.fromAction { lessonDao.updatedLesson(lessonsMapper.mapToEntity(lesson.copy(isCompleted = 1))) } }

    /**
     * For each of the five courses, fetches the server's progress and the stored lessons, merges
     * them with lessonsMapper.mapToList and writes the result with updateLessons. A failed local
     * read counts as an empty list, but a failed progress request fails the whole Completable
     * before anything is written. When mapToList returns null for a course, that course is skipped
     * and the remaining courses are still updated.
     */
    override fun clearUserData(): Completable =
        Single
            .zip(
                api.getAllLessonProgress("japanese", null)
                    .zipWith(lessonDao.getLessonsByLanguage("japanese", null).onErrorReturn { emptyList() }),
                api.getAllLessonProgress("spanish", "castilian")
                    .zipWith(lessonDao.getLessonsByLanguage("spanish", "castilian").onErrorReturn { emptyList() }),
                api.getAllLessonProgress("spanish", "mexican")
                    .zipWith(lessonDao.getLessonsByLanguage("spanish", "mexican").onErrorReturn { emptyList() }),
                api.getAllLessonProgress("english", "british")
                    .zipWith(lessonDao.getLessonsByLanguage("english", "british").onErrorReturn { emptyList() }),
                api.getAllLessonProgress("english", "american")
                    .zipWith(lessonDao.getLessonsByLanguage("english", "american").onErrorReturn { emptyList() }),
                LessonProgressZip(),
            )
            .flatMapCompletable { progress -> Completable.fromAction { listOf(progress.t1, progress.t2, progress.t3, progress.t4, progress.t5).forEach { (body, lessons) -> lessonsMapper.mapToList(body, lessons)?.let(lessonDao::updateLessons) } } }

    /**
     * A null id returns an error Single carrying a plain Throwable and never reaches the database.
     * Otherwise the stored lesson is read and mapped to a LessonDto, and any error from that read
     * is passed on unchanged.
     */
    override fun getLessonByLessonId(lessonId: String?): Single<LessonDto> =
        lessonId?.let {
            lessonDataSourceDb
                .getLessonByLessonId(it)
                .map { lesson -> lessonsMapper.map(lesson) }
        } ?: Single.error(Throwable("getLessonByLessonId: lessonId is null"))

    /**
     * Unlike getLessons, an empty result is not treated as missing here: only an error from the
     * read starts the seeding and the single retry. The resulting list is mapped with mapToDto.
     */
    override fun getLessonsByTutorId(
        tutorId: String,
        lang: String,
    ): Single<List<LessonDto>> =
        lessonDataSourceDb
            .getLessonsByTutorId(tutorId, lang)
            .onErrorResumeNext { _: Throwable ->
                // Fill the database from the bundled lessons, then read it again
                getGarreNix()
                    .flatMapCompletable { insertGarreNix(it) }
                    .andThen(lessonDataSourceDb.getLessonsByTutorId(tutorId, lang))
            }
            .map { lessonsMapper.mapToDto(it) }

    /**
     * Maps the given TutorLesson to an entity and writes it when subscribed. Unlike
     * markLessonCompleted, it does not read the lesson first, so the item's fields are written
     * exactly as passed in.
     */
    override fun updateLesson(lesson: TutorLesson): Completable {
        return Completable.fromCallable { lessonDao.updatedLesson(lessonsMapper.mapToEntity(lesson)) }
    }

    /**
     * Wraps an already-built value in Single.just, so all the work here, including fetching the
     * localized resources, runs as soon as this method is called inside the flatMap. A tutorId
     * that Tutor.fromKey does not recognize becomes Tutor.None, a null subtitle becomes an empty
     * string, and lessonNumber fills the placeholder in the title's format string.
     */
    fun buildPreviewUiData(
        lesson: LessonDto,
        previewSubtitle: String?,
    ): Single<PreviewUIData> {
        // resourcesWrapper.get() is called on every build rather than being held in a field.
        val resources = resourcesWrapper.get().getLocalizedResources()
        return PreviewUIData(
            tutors = Tutor.fromKey(lesson.tutorId) ?: Tutor.None,
            subTitle = previewSubtitle.orEmpty(),
            title =
                String.format(
                    resources.getString(R.string.onboarding_lesson_preview_title),
                    lesson.lessonNumber,
                ),
        ).let { Single.just(it) }
    }

    /**
     * Any parse failure returns 1 instead of throwing, so a single bad cell does not stop the CSV
     * load. For example, "7" gives 7, while "", " 7" and "2.0" all give 1. For the isCompleted
     * column, an unreadable cell therefore reads as 1.
     */
    fun String.asInt(): Int =
        try {
            this.toInt()
        } catch (e: Exception) {
            ho.a_2.e("LessonRepositoryImpl: String.asInt() error")
            1
        }

    /**
     * Parses one bundled CSV into Lesson rows: the header line is dropped, then each following
     * line is split into columns and mapped by position according to variant. The file must
     * contain no blank line after the header, because a blank line yields no columns and
     * csvData[0] throws.
     */
    @Throws(IOException::class)
    fun readLessonsFromCsv(
        fileName: String,
        variant: String?,
    ): MutableList<Lesson> {
        // Rows are appended in file order, so the stored lessons follow the order of the CSV.
        val lessons = mutableListOf<Lesson>()
        // The file is read from the app's assets. A missing file throws IOException, which
        // Single.fromCallable in getGarreNix turns into an error.
        val reader = BufferedReader(InputStreamReader(context.assets.open(fileName)))

        // Skip the header row
        reader.readLine()

        // readLine returns null at the end of the file, and that ends the loop.
        while (true) {
            val line = reader.readLine() ?: break
            // A fresh column list is built for each line, so no columns carry over from one row to
            // the next.
            val csvData = mutableListOf<String>()
            // The non-greedy group captures the text between each pair of quotes without the
            // quotes themselves, so a comma inside quotes stays within one column.
            val regex = "\"(.*?)\"".toRegex()
            // findAll returns a lazy sequence, which is walked only once, by the forEach below.
            val quotedTexts = regex.findAll(line).map { it.groupValues[1] }
            // Columns before the first quote, then the quoted columns, then the columns after the last quote
            line.substringBefore("\"").split(",").forEach { item ->
                if (item.isNotEmpty()) {
                    // Empty unquoted cells are not kept, so the indices used below count only the
                    // non-empty cells.
                    csvData.add(item)
                }
            }
            quotedTexts.forEach { item ->
                csvData.add(item)
            }

            // When a line has no quote, substringAfterLast returns the whole line, and the
            // comparison below stops those columns from being added a second time. Example:
            // t1,3,abc,"Hello, world",x gives t1, 3 and abc from the front, "Hello, world" from
            // the quotes and x from the tail, for five columns in all.
            line.substringAfterLast("\"")
                .let { remaining ->
                    if (remaining != line) {
                        remaining.split(",").forEach { item ->
                            if (item.isNotEmpty()) {
                                csvData.add(item)
                            }
                        }
                    }
                }

            // The column layout depends on the variant. A null variant reads the Japanese layout
            // with 10 columns, where targetLanguageVariant is always null. "british" and "american" read 16
            // columns. Any other variant reads the Spanish layout with 11 columns. Too few columns
            // throws IndexOutOfBoundsException, which fails the whole Single from
            // getGarreNix.
            lessons.add(
                if (variant == null) {
                    // japanese
                    Lesson(
                        tutorId = csvData[0],
                        lessonNumber = csvData[1].asInt(),
                        lessonId = csvData[2],
                        lessonTitle = csvData[3],
                        lessonDescription = csvData[4],
                        tutorName = csvData[5],
                        targetLanguage = csvData[6],
                        lessonType = csvData[7],
                        targetLanguageVariant = null,
                        level = csvData[8],
                        lessonsLearned = csvData[9],
                    )
                } else if (variant == "british" || variant == "american") {
                    // british & american english
                    Lesson(
                        tutorId = csvData[0],
                        lessonNumber = csvData[1].asInt(),
                        lessonId = csvData[2],
                        lessonTitle = csvData[3],
                        lessonDescription = csvData[4],
                        lessonTitleEsEs = csvData[5],
                        lessonDescriptionEsEs = csvData[6],
                        lessonTitleEsMx = csvData[7],
                        tutorName = csvData[8],
                        lessonDescriptionEsMx = csvData[9],
                        targetLanguage = csvData[10],
                        targetLanguageVariant = csvData[11],
                        lessonType = csvData[12],
                        level = csvData[13],
                        lessonsLearned = csvData[14],
                        isCompleted = csvData[15].asInt(),
                    )
                } else {
                    // spanish
                    Lesson(
                        tutorId = csvData[0],
                        lessonNumber = csvData[1].asInt(),
                        lessonId = csvData[2],
                        lessonTitle = csvData[3],
                        lessonDescription = csvData[4],
                        tutorName = csvData[5],
                        targetLanguage = csvData[6],
                        targetLanguageVariant = csvData[7],
                        lessonType = csvData[8],
                        level = csvData[9],
                        lessonsLearned = csvData[10],
                    )
                },
            )
        }
        // A new list is built on every call, and no rows are shared between files.
        return lessons
    }
}

/**
 * Packs the five course pairs into a Tuple5 in argument order. clearUserData builds them in the
 * order japanese, castilian, mexican, british, american and reads them back as t1 to t5 in that
 * same order.
 */
private class LessonProgressZip :
    Function5<LessonProgress, LessonProgress, LessonProgress, LessonProgress, LessonProgress, Tuple5<LessonProgress>> {
    override fun apply(
        t1: LessonProgress,
        t2: LessonProgress,
        t3: LessonProgress,
        t4: LessonProgress,
        t5: LessonProgress,
    ): Tuple5<LessonProgress> = Tuple5(t1, t2, t3, t4, t5)
}

/** One course's progress from the server, with the stored lessons of that course. */
private typealias LessonProgress = Pair<LessonResponseBody, List<Lesson>>

/**
 * Combines the five bundled lists into one new list, in the files' order (a tutor's first lesson is stored first).
 */
private class LessonListConcat : Function5<List<Lesson>, List<Lesson>, List<Lesson>, List<Lesson>, List<Lesson>, List<Lesson>> {
    override fun apply(
        p1: List<Lesson>,
        p2: List<Lesson>,
        p3: List<Lesson>,
        p4: List<Lesson>,
        p5: List<Lesson>,
    ): List<Lesson> =
        buildList {
            // Every row of every list is kept, and duplicates are not removed, so the result's
            // size is the sum of the five sizes.
            addAll(p1)
            addAll(p2)
            addAll(p3)
            addAll(p4)
            addAll(p5)
        }
}
