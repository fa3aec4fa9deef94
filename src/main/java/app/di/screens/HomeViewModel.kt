/*
 * Holds the home and lessons screen state. Each fetch method subscribes an Rx stream on the
 * injected io scheduler and publishes the result into a MutableLiveData, which screens read
 * through a LiveData field or getter. No observeOn is applied, so callbacks run on scheduler
 * threads and use postValue; the few direct value writes need the main thread. Subscriptions are
 * kept either in the injected CompositeDisposable or through BaseViewModel's addDisposable.
 * Failures are logged and never retried. Language and feedback state lives in AppPreferences under
 * string keys. isLanguageChanged compares the stored previous and current support language, and
 * its result gates both the reload in setTargetLanguage and onSupportLanguageSelected.
 */
package app.di.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.user.SharedUser
import app.lesson.Lesson
import app.lesson.LessonDto
import app.exercises2.LessonMapper
import app.lesson.TutorItem
import app.exercise.ExercisesRepository
import app.exercise.ExercisesFunction
import app.feedback.FeedbackService
import app.languages.HeaderUiData
import app.lessons3.LessonRepository
import app.lessons4.LessonDataSource
import app.languages2.LanguageOptionsProvider
import app.progress2.UserProgressSource
import app.progress3.UserProgressRepository
import app.auth5.AuthUserRepository
import app.auth4.AuthRepository
import app.content.ExercisesProgressDto
import progress.UserProgress
import onboarding3.PreviewUIData
import viewmodel.BaseViewModel
import app.lesson.text.DateFormatter
import app.lesson.text.AppPreferences
import app.model.LessonFeedback
import common.FlagResources
import app.lesson.text.LessonTextHelper
import logging.AppLogger
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class HomeViewModel
@Inject
internal constructor(
    private val ioScheduler: Scheduler,
    private val disposable: CompositeDisposable,
    val sharedPrefs: AppPreferences,
    val lessonRepository: LessonRepository,
    @JvmField internal val sharedUserRepository: AuthUserRepository,
    @JvmField internal val userProgressRepository: UserProgressRepository,
    private val onBoardingRepository: AuthRepository,
    internal val formatter: DateFormatter,
    @JvmField val getDbLessonsUseCase: LessonDataSource,
    internal val mapper: LessonMapper,
    private val headerRepository: UserProgressSource,
    private val exercisesRepository: ExercisesRepository,
    private val selectLanguageRepository: LanguageOptionsProvider,
    private val feedbackRepository: FeedbackService
) : BaseViewModel() {

    // Each private source is written only inside this class, mostly by postValue from scheduler
    // threads. The matching var is the read side, and the getters below return whatever it holds
    // at the moment they are read.
    private val userProgressSource = MutableLiveData<UserProgress>()
    var userProgressLive: LiveData<UserProgress> = userProgressSource

    // Public because CurrentUserSuccess writes it. loadPreviewData and getCurrentUser also post
    // the user here, so whichever finishes last sets the value.
    val currentUserSource = MutableLiveData<SharedUser>()
    var currentUserLive: LiveData<SharedUser> = currentUserSource

    private val headerSource = MutableLiveData<HeaderUiData>()
    var headerLive: LiveData<HeaderUiData> = headerSource

    private val previewSource = MutableLiveData<Triple<List<TutorItem>, SharedUser, Boolean>>()
    var previewLive: LiveData<Triple<List<TutorItem>, SharedUser, Boolean>> = previewSource

    private val lessonsSource = MutableLiveData<List<ExercisesProgressDto>>()
    var lessonsLive: LiveData<List<ExercisesProgressDto>> = lessonsSource

    // Public, like feedbackSource below, and never written in this class, so any value comes from
    // outside it.
    @JvmField val languageSource = MutableLiveData<String>()
    var languageLive: LiveData<String> = languageSource

    // Starts as Pair(false, null), so observers see an unselected state at once.
    // onSupportLanguageSelected later sets the first element to true and the second to the screen
    // name.
    private val supportLanguageSource = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    var supportLanguageLive: LiveData<Pair<Boolean, String?>> = supportLanguageSource

    // Filled by GoalLoadSuccess with the first goal of a loaded list.
    val goalSource = MutableLiveData<LessonDto>()
    var goalLive: LiveData<LessonDto> = goalSource

    @JvmField val feedbackSource = MutableLiveData<PreviewUIData>()
    var feedbackLive: LiveData<PreviewUIData> = feedbackSource

    // Asks the repository to fetch exercises for the stored target language, but only logs the
    // result. lessonsLive is fed solely by the stream opened in getExercisesProgress.
    fun fetchExercisesProgress() {
        disposable += exercisesRepository.fetchExercisesFiltered(
            LessonTextHelper.getTargetLanguage(sharedPrefs).value,
            null,
            null,
            null
        ).subscribeOn(ioScheduler).subscribeBy(
            onError = {
                AppLogger.log("fetchExercisesProgress Failed:$it")
            },
            onSuccess = {
                AppLogger.log("fetchExercisesProgress Success")
            }
        )
    }

    // Each call opens another subscription that stays until the disposables are cleared, so
    // repeated calls leave several observers posting every emission into lessonsSource.
    fun getExercisesProgress() {
        addDisposable(
            exercisesRepository.observeExercises()
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = {
                        AppLogger.log("getExercisesProgress Failed:$it")
                    },
                    onNext = {
                        lessonsSource.postValue(it)
                        AppLogger.log("getExercisesProgress Success:$it")
                    }
                )
        )
    }

    // Zips the stored lessons with the signed-in user and posts Triple(lessons, user, isNewUser).
    // Zip waits for both results and fails if either one fails.
    fun loadPreviewData(isNewUser: Boolean) {
        val singlePreviewUIDataList = getDbLessonsUseCase.getLessons()

        // doOnSuccess posts the user as soon as it arrives, so currentUserLive can update even
        // when the zipped preview later fails.
        val sharedUser =
            sharedUserRepository.getSharedUser()
                .doOnSuccess { currentUserSource.postValue(it) }
        addDisposable(
            Singles.zip(singlePreviewUIDataList, sharedUser)
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = {
                        AppLogger.log(" Retrieving Lessons Failed: $it")
                    },
                    onSuccess = { (lessons, user) ->
                        previewSource.postValue(Triple(lessons, user, isNewUser))
                    }
                )
        )
    }

    // Returns the provider's result without subscribing, so the caller owns any subscription.
    fun getSupportLanguages(isNewUser: Boolean) = selectLanguageRepository.getLanguageOptions(isNewUser)

    // Forwards every header emission for as long as the subscription lives, and each call adds one
    // more subscription.
    fun fetchHeaderData() {
        addDisposable(
            headerRepository.observeUserProgress()
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = {
                        AppLogger.log("fetchHeaderData Failed: $it")
                    },
                    onNext = {
                        headerSource.postValue(it)
                    }
                )
        )
    }

    // Converts the progress stream to an Observable and posts each emission. updateUserProgress
    // and setTargetLanguage call this again after their writes, adding a subscription each time.
    fun fetchUserProgress() {
        addDisposable(
            userProgressRepository.observeUserProgress()
                .toObservable()
                .subscribeOn(ioScheduler).subscribeBy(
                    onError = {
                        AppLogger.log("fetchUserProgress Failed: $it")
                    },
                    onNext = {
                        AppLogger.log("Successfully retrieved UserProgress ")
                        userProgressSource.postValue(it)
                    }
                )
        )
    }

    fun updateUserProgress(userProgress: UserProgress) {
        // Stamps the update time, overwriting any value already in userProgress.
        val newProgress = userProgress.copy(lastUpdated = formatter.gmtTimestamp())
        // The progress stream is reopened only after the repository accepts the update. On failure
        // nothing is refetched.
        disposable += userProgressRepository.updateUserProgress(
            body = newProgress
        )
            .doOnSuccess { fetchUserProgress() }
            .subscribeOn(ioScheduler)
            .subscribeBy(
                onError = {
                    AppLogger.log("Failed to Set Daily Goal")
                },
                onSuccess = {
                    AppLogger.log("Successfully Set Daily Goal")
                }
            )
    }

    fun setTargetLanguage(targetLanguage: String, fromVariant: String?, fromGender: String?) {

        // The three keys are written first so that the reload below and later readers such as
        // flagOf see the new course. A null variant is stored as an empty string, which flagOf
        // treats as no variant, and a null gender is stored as masculine.
        sharedPrefs.putString("CURRENT_TARGET_LANGUAGE", targetLanguage)
        sharedPrefs.putString("CURRENT_TARGET_LANGUAGE_VARIANT", fromVariant ?: "")
        sharedPrefs.putString("CURRENT_TARGET_GENDER", fromGender ?: "masculine")

        // Reloads previews as a new user, exercises, header and the exercise stream only when the
        // stored previous and current support languages are equal, which includes the case where
        // both are absent.
        if (isLanguageChanged()) {
            loadPreviewData(true)
            fetchExercisesProgress()
            fetchHeaderData()
            getExercisesProgress()
        }
        // The current progress goes through LanguageUpdateMapper, whose result runs as a
        // Completable, and on completion the progress stream is reopened. This chain and the
        // shared-user chain below run independently and in no fixed order.
        disposable += userProgressRepository.getUserProgress()
            .flatMapCompletable { LanguageUpdateMapper(this, fromGender, targetLanguage, fromVariant).apply(it) as Completable }
            .doOnComplete { fetchUserProgress() }
            .subscribeOn(ioScheduler)
            .subscribeBy(
                UpdateUserProgressError,
                UpdateUserProgressSuccess
            )

        // Applies ExercisesFunction, built with the new language, the variant, this view model and
        // 1, to the fetched shared user.
        disposable += authUserRepositoryFetch()
            .flatMapCompletable { ExercisesFunction(targetLanguage, fromVariant, this, 1).apply(it) as Completable }
            .subscribeOn(ioScheduler)
            .subscribeBy(
                SharedUserError,
                SharedUserSuccess
            )
    }

    private fun authUserRepositoryFetch() = sharedUserRepository.getSharedUser()

    // Returns early when the previous and current support languages are equal. Otherwise it copies
    // any current value into the previous key, after which the two match, and then signals through
    // setValue, which needs the main thread.
    fun onSupportLanguageSelected(screenName: String?) {
        if (isLanguageChanged()) {
            return
        }
        sharedPrefs.getString("CURRENT_SUPPORT_LANGUAGE")?.let {
            sharedPrefs.putString("PREVIOUS_SUPPORT_LANGUAGE", it)
        }

        // The onboarding language screen gets no signal. Any other name, including null, is
        // published together with true.
        if (screenName != "OnBoardingSelectLanguageFragment") {
            supportLanguageSource.value = Pair(true, screenName)
        }
    }

    // Undoes a selection by copying the previous key back into the current one. Does nothing when
    // no previous value is stored.
    fun restoreSupportLanguage() {
        sharedPrefs.getString("PREVIOUS_SUPPORT_LANGUAGE")?.let {
            sharedPrefs.putString("CURRENT_SUPPORT_LANGUAGE", it)
        }
    }

    // True when the stored previous and current support languages are equal.
    fun isLanguageChanged(): Boolean {
        val previousLanguage = sharedPrefs.getString("PREVIOUS_SUPPORT_LANGUAGE")
        val currentLanguage = sharedPrefs.getString("CURRENT_SUPPORT_LANGUAGE")
        return previousLanguage == currentLanguage
    }

    fun sendMarketingConsent() {
        // A missing key counts as no consent. The flag is not cleared after sending, so every call
        // made while it is true sends again.
        val doConsent = sharedPrefs.getBoolean("USER_DID_CONSENT_TO_MARKETING", false)
        if (doConsent) {
            disposable += onBoardingRepository.sendMailConsent()
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = {
                        AppLogger.log("Failed to give mail consent")
                    },
                    onSuccess = {
                        AppLogger.log("Successfully given mail consent: $it")
                    }
                )
        }
    }

    /** The onboarding repository and the io scheduler, under the names the onboarding steps read. */
    val repository: AuthRepository get() = onBoardingRepository
    val scheduler: Scheduler get() = ioScheduler

    /** What the lessons tab reads: the tutors with their lessons (and which are completed), the user, progress and header. */
    val compositeDisposable: CompositeDisposable get() = disposable
    val currentUser: LiveData<SharedUser> get() = currentUserLive
    // map builds a new LiveData on every read, so an observer should keep the instance it got.
    val tutors: LiveData<List<TutorItem>> get() = previewLive.map { it.first }
    val lessonsProgress: LiveData<UserProgress> get() = userProgressLive
    val headers: LiveData<HeaderUiData> get() = headerLive

    // ---- what the home screen (MainActivity) reads ----

    val userProgressData: LiveData<UserProgress> get() = userProgressLive
    // Same LiveData as currentUser above.
    val sharedUserData: LiveData<SharedUser> get() = currentUserLive

    // Set only in initUserProgress, so a later setTargetLanguage leaves the shown flag unchanged
    // until initUserProgress runs again.
    private val languageFlagSource = MutableLiveData<Int>()

    /** The flag of the course the user learns. */
    val languageFlagData: LiveData<Int> = languageFlagSource

    private val loadingSource = MutableLiveData<Boolean>()

    /** True while the user's progress is first brought from the backend. */
    val loadingData: LiveData<Boolean> = loadingSource

    /** Brings the user's progress from the backend into the local store, with the loading cover shown meanwhile. */
    fun initUserProgress() {
        // setValue requires the main thread. The callbacks below use postValue and clear the flag
        // on both success and failure.
        loadingSource.value = true
        // When no flag matches the course, the previous flag value stays.
        flagOf()?.let { languageFlagSource.value = it }
        // One-shot read whose result lands in the same source that fetchUserProgress fills, so
        // both feed userProgressLive and lessonsProgress.
        addDisposable(
            userProgressRepository.getUserProgress()
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = {
                        AppLogger.log("initUserProgress Failed: $it")
                        loadingSource.postValue(false)
                    },
                    onSuccess = {
                        userProgressSource.postValue(it)
                        loadingSource.postValue(false)
                    }
                )
        )
    }

    /** The flag of the course of the stored target language and variant (Japanese has no variant). */
    private fun flagOf(): Int? {
        val language = LessonTextHelper.getTargetLanguage(sharedPrefs).value
        val variant = LessonTextHelper.getTargetLanguageVariant(sharedPrefs)?.value
        // Example: language french with variant ca gives course french_ca. Japanese with any
        // variant gives japanese alone, and any language with a null or empty variant gives just
        // the language.
        val course = if (variant.isNullOrEmpty() || language == "japanese") language else "${language}_$variant"
        // Returns the first flag id whose code equals the course, or null when none does.
        return FlagResources.ids().firstOrNull { FlagResources.code(it) == course }
    }

    fun loadUserProgress() = fetchUserProgress()

    /** The signed-in learner with the tutors' lessons that the lessons tab lists, and the tab's header. */
    fun loadSharedUser() {
        // Reads NEW_USER straight from the underlying preferences, and a missing key counts as a
        // new user.
        loadPreviewData(sharedPrefs.preferences.getBoolean("NEW_USER", true))
        fetchHeaderData()
    }

    // One-shot fetch of the user, posted into the same source that loadPreviewData fills.
    fun getCurrentUser() {
        addDisposable(
            sharedUserRepository.getSharedUser()
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = { AppLogger.log("getCurrentUser Failed: $it") },
                    onSuccess = { currentUserSource.postValue(it) }
                )
        )
    }

    fun enableVideoLessons(enabled: Boolean) {
        sharedPrefs.putBoolean("VIDEO_LESSONS_ENABLED", enabled)
    }

    /** Remembers the day the placement feedback was asked, so that it is asked once a day. */
    fun setPlacementFeedbackToday() {
        // Writes only when the stored day differs from today's formatted date, so repeated calls
        // on the same day change nothing.
        if (sharedPrefs.getString("PLACEMENT_FEEDBACK_DAY") != formatter.currentDate()) {
            sharedPrefs.putString("PLACEMENT_FEEDBACK_DAY", formatter.currentDate())
        }
    }

    /** Whether the backend wants a review asked for now. */
    fun getLessonFeedback() {
        // Stores can_request_review from the response. On failure the earlier stored value stays.
        addDisposable(
            feedbackRepository.getFeedbackStatus()
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = { AppLogger.log("getLessonFeedback Failed: $it") },
                    onSuccess = { sharedPrefs.putBoolean("CAN_REQUEST_REVIEW", it.can_request_review) }
                )
        )
    }

    // LESSON_FEEDBACK_SEEN is set only after a successful send. A failure is just logged and
    // leaves the key as it was.
    fun savePlacementFeedback(email: String?, message: String?, feedback: LessonFeedback) {
        addDisposable(
            feedbackRepository.sendPlacementFeedback(email, message, feedback)
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    onError = { AppLogger.log("savePlacementFeedback Failed: $it") },
                    onSuccess = { sharedPrefs.putBoolean("LESSON_FEEDBACK_SEEN", true) }
                )
        )
    }
}
