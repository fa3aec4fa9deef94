/*
 * Runs the lesson screen's storage and backend calls as Rx chains and hands their outcomes to the
 * small handler functions in this package. Every chain subscribes on ioScheduler. The four chains
 * whose handlers write LiveData (next lesson, current user, exercises progress, feedback status)
 * also observe on the Android main thread, because those handlers set value directly. The other
 * chains only log, so they skip that step. Each subscription is kept for disposal, through
 * addDisposable or, for feedback sending, compositeDisposable. The exercises chain fetches the
 * filtered exercises first and publishes only the profile fetched after them, so a failure in the
 * first fetch means the profile is never fetched.
 */
package app.di.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.q_2
import app.lesson2.ChatLessonData
import app.lessons3.LessonResultFunction
import app.model.IntentData
import app.lesson.text.LessonTextHelper
import app.writing.skill.SkillExercise
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.auth5.AuthUserRepository
import app.content.ExercisesProgressDto
import app.exercise.ExercisesRepository
import app.feedback.FeedbackService
import app.lesson.LessonDto
import app.lesson.text.AppPreferences
import app.lessons3.LessonRepository
import app.progress3.UserProgressRepository
import app.garrenix.SkillExerciseRepository
import app.user.SharedUser
import app.user.source.CurrentUserSource
import progress.UserProgress
import logging.AppLogger
import app.calculators.ProgressCalculator
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import viewmodel.BaseViewModel

/**
 * The dependencies are public vals, so a helper handed this instance, such as LessonResultFunction
 * in updateUserProgress, can reach the repositories through it.
 */
class LessonViewModel(
    val userProgressRepository: UserProgressRepository,
    val ioScheduler: Scheduler,
    val compositeDisposable: CompositeDisposable,
    val getUserUseCase: CurrentUserSource,
    val lessonRepository: LessonRepository,
    val sharedPrefs: AppPreferences,
    val userProgressCalculator: ProgressCalculator,
    val feedbackRepository: FeedbackService,
    val userRepository: AuthUserRepository,
    val exercisesRepository : ExercisesRepository,
    val garreNixRepository: SkillExerciseRepository
) : BaseViewModel() {

    /**
     * A default-constructed q_2 holding a pair whose two halves may each be null. No line in this
     * class writes it, so its value comes from code that holds this instance.
     */
    val userProgressResult: q_2<Pair<UserProgress?, UserProgress?>> =
        q_2()

    /**
     * A read-only view of userProgressResult for observers. Because it is a var, assigning a new
     * value breaks its link to the result field.
     */
    var userProgress: LiveData<Pair<UserProgress?, UserProgress?>> = userProgressResult

    /**
     * CurrentUserSuccessHandler sets this on the main thread. The failure handler only logs, so a
     * failed lookup leaves any earlier user in place.
     */
    val currentUserResult = MutableLiveData<SharedUser>()

    var currentUser: LiveData<SharedUser> = currentUserResult

    /**
     * NextLessonSuccessHandler writes this. NextLessonFailureHandler only logs, so a failed lookup
     * keeps any lesson already published.
     */
    val nextLessonResult = MutableLiveData<LessonDto>()

    val nextLesson: LiveData<LessonDto> = nextLessonResult

    /**
     * FeedbackStatusSuccessHandler sets this from can_request_review, and
     * FeedbackStatusFailureHandler sets it to false. An observer therefore always gets a value
     * after getFeedbackStatus finishes.
     */
    val feedbackStatusResult = MutableLiveData<Boolean>()

    val feedbackStatus: LiveData<Boolean> = feedbackStatusResult

    /**
     * Holds the profile that getExercisesProgress fetches after the filtered exercises. The
     * filtered list itself is never stored.
     */
    val exercisesProgressResult = MutableLiveData<ExercisesProgressDto>()

    val exercisesProgress: LiveData<ExercisesProgressDto> = exercisesProgressResult


    /**
     * Sends the text with null as the second argument. The Boolean result and any error are only
     * logged and never reach a LiveData.
     */
    fun sendUserFeedback(feedback: String) {
        // observeOn only moves the two logging callbacks onto ioScheduler. With rxkotlin's Single
        // subscribeBy, the first positional lambda is onError and the second is onSuccess.
        val disposable = feedbackRepository.sendAppFeedback(feedback, null)
            .observeOn(ioScheduler)
            .subscribeBy(
                { error: Throwable ->
                    AppLogger.log("Failed to send user feedback")
                },
                { res: Boolean ->
                    AppLogger.log("Successfully sent user feedback")
                }
            )

        // This subscription goes into the injected compositeDisposable, not through addDisposable,
        // so it is released together with that container.
        compositeDisposable.add(disposable)
    }


    /** The finished chat lesson's result goes to the backend (POST lessons/{language}/{tutor}/{lesson}). */
    fun sendLessonCompletionResults(lessonId: String, tutorId: String, chat: ChatLessonData) = addDisposable(
        lessonRepository.getExerciseDetails(lessonId, tutorId, chat).subscribeOn(ioScheduler)
            .subscribeBy(onError = LessonResultsFailureHandler, onSuccess = LessonResultsSuccessHandler)
    )

    /** The lesson shows as completed in the lessons tab. */
    fun updateLessonProgress(lessonId: String?) = addDisposable(
        lessonRepository.markLessonCompleted(lessonId).subscribeOn(ioScheduler)
            .subscribeBy(onError = LessonProgressFailureHandler, onComplete = LessonProgressSuccessHandler)
    )

    /** The finished lesson, for the main screen to ask how it was ([nextLesson]). */
    fun getNextLesson(lessonId: String) = addDisposable(
        lessonRepository.getLessonByLessonId(lessonId).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = NextLessonFailureHandler, onSuccess = NextLessonSuccessHandler(this))
    )

    /**
     * The lesson's points, completion and streak go into the learner's progress, which is stored and sent;
     * [userProgress] gets the progress before and after.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateUserProgress(intentData: IntentData?) = addDisposable(
        userProgressRepository.getUserProgress()
            .flatMap { LessonResultFunction(this, intentData, 1).b(it) as Single<UserProgress> }
            .subscribeOn(ioScheduler)
            .subscribeBy(onError = UserProgressFailureHandler, onSuccess = UserProgressSuccessHandler)
    )

    /** The signed-in learner, whose subscription decides the ads and the free-lesson limit. */
    fun getCurrentUser() = addDisposable(
        getUserUseCase.getCurrentUser().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = CurrentUserFailureHandler, onSuccess = CurrentUserSuccessHandler(this))
    )

    /** The learner's words and grammar after an exercise session, as the backend counts them. */
    fun getExercisesProgress() = addDisposable(
        exercisesRepository.fetchExercisesFiltered(LessonTextHelper.getTargetLanguage(sharedPrefs).value, null, null, null)
            .flatMap { exercisesRepository.fetchProfile() }
            .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ExercisesProgressFailureHandler, onSuccess = ExercisesProgressSuccessHandler(this))
    )

    /** A finished kana set shows as completed in the writing tab. */
    fun updateSkillExercise(skillExercise: SkillExercise) = addDisposable(
        garreNixRepository.updateGarreNix(skillExercise).subscribeOn(ioScheduler)
            .subscribeBy(onError = { AppLogger.log("updateSkillExercise Failed:$it") }, onComplete = SkillExerciseSuccessHandler)
    )

    /** Whether the learner may be asked for a review now. */
    fun getFeedbackStatus() = addDisposable(
        feedbackRepository.getFeedbackStatus().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = FeedbackStatusFailureHandler(this), onSuccess = FeedbackStatusSuccessHandler(this))
    )
}
