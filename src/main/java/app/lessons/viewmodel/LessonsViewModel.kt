/*
 * Feeds the lessons screen from three sources: skill exercises go into the Compose state
 * lessonList, the shared user into progress, and user progress into userProgress. Each loader
 * subscribes on ioScheduler and sends values through a small observer class that writes back into
 * this view model. It logs errors through AppLogger and passes the subscription to addDisposable.
 */
package app.lessons.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2
import app.auth5.AuthUserRepository
import progress.UserProgress
import app.progress3.UserProgressRepository
import app.garrenix.SkillExerciseRepository
import app.user.SharedUser
import app.writing.skill.SkillExercise
import io.reactivex.rxkotlin.subscribeBy
import logging.AppLogger
import io.reactivex.Scheduler
import viewmodel.BaseViewModel

class LessonsViewModel(
        val repository: SkillExerciseRepository,
        val ioScheduler: Scheduler,
        val userRepository: AuthUserRepository,
        val userProgressRepository: UserProgressRepository
) : BaseViewModel() {
    /**
     * Starts empty, and LessonsListObserver overwrites it whole on each emission from getGarreNix.
     */
    val lessonList = mutableStateOf(emptyList<SkillExercise>())

    /**
     * Backing holder for progress; UserProgressObserver passes each user it receives to it.
     */
    val mutableProgress = q_2<SharedUser>()
    /**
     * The same object as mutableProgress, typed as LiveData for outside readers.
     */
    var progress: LiveData<SharedUser> = mutableProgress

    /**
     * Backing holder for userProgress, fed by UserProgressRetrievedObserver through
     * getDailyProgress.
     */
    val mutableUserProgress = q_2<UserProgress>()
    var userProgress: LiveData<UserProgress> = mutableUserProgress

    /** Follows the stored skill exercises into lessonList. */
    fun getGarreNix() = addDisposable(
        repository.getGarreNix().subscribeOn(ioScheduler)
            .subscribeBy(onError = { AppLogger.error("getGarreNix failed: ${it.message}") }, onNext = LessonsListObserver(this))
    )

    /** Reads the signed-in user into progress. */
    fun getUser() = addDisposable(
        userRepository.getSharedUser().subscribeOn(ioScheduler)
            .subscribeBy(onError = { AppLogger.error("getUser failed: ${it.message}") }, onSuccess = UserProgressObserver(this))
    )

    /** Follows the user's progress, with the day's completed lessons, into userProgress. */
    fun getDailyProgress() = addDisposable(
        userProgressRepository.observeUserProgress().subscribeOn(ioScheduler)
            .subscribeBy(onError = { AppLogger.error("getDailyProgress failed: ${it.message}") }, onNext = UserProgressRetrievedObserver(this))
    )
}
