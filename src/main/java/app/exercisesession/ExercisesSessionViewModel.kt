/*
 * Holds an exercise session's dependencies and observable state. Each stream pairs a mutable q_2
 * holder with a LiveData-typed alias of the same object for observers. The handler classes in this
 * package take this view model and write through j: progress into exerciseProgress and
 * sessionProgress, a shared user into exerciseSession, card lists into exercisesResult, and
 * signals into connectionState.
 */
package app.exercisesession

import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2
import app.auth5.AuthUserRepository
import app.content.ExerciseCard
import app.exercise.ExercisesRepository
import app.lesson.text.NetworkMonitor
import app.model.Result
import app.model.Signal
import app.progress3.UserProgressRepository
import app.user.SharedUser
import app.calculators.ProgressCalculator
import constants.AppConstants
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import progress.UserProgress
import viewmodel.BaseViewModel

class ExercisesSessionViewModel(
    @JvmField val ioScheduler: Scheduler,
    @JvmField val disposable: CompositeDisposable,
    var repository: ExercisesRepository,
    val userRepository: AuthUserRepository,
    @JvmField val userProgressRepository: UserProgressRepository,
    val userProgressCalculator: ProgressCalculator,
    val networkStateManager: NetworkMonitor
) : BaseViewModel() {

    /**
     * Five seconds, in milliseconds.
     */
    val timeoutMillis = 5000L

    /**
     * Refers to the AppConstants object itself, shared process-wide; SessionListHandler saves
     * session exercise lists through it.
     */
    val sessionStore = AppConstants

    // LiveData for the exercises result pair
    val exercisesResult = q_2<Result<Pair<List<ExerciseCard>, List<ExerciseCard>>>?>()
    /**
     * Declared var, so it can be reassigned; until then it is the same object as exercisesResult,
     * typed read-only. The Result type parameter is nullable, so observers must handle null.
     */
    var exercisesResultLive: LiveData<Result<Pair<List<ExerciseCard>, List<ExerciseCard>>>?> =
        exercisesResult

    /**
     * Exposes exercise progress.
     */
    val exerciseProgress = q_2<Int>()
    var exerciseProgressLive: LiveData<Int> = exerciseProgress

    /**
     * Exposes session progress.
     */
    val sessionProgress = q_2<Int>()
    var sessionProgressLive: LiveData<Int> = sessionProgress


    /**
     * Exposes the [SharedUser] of the exercise session.
     */
    val exerciseSession = q_2<SharedUser>()
    var exerciseSessionLive: LiveData<SharedUser> = exerciseSession

    /**
     * Exposes User Overall progress.
     */
    val userProgress = q_2<UserProgress>()
    var userProgressLive: LiveData<UserProgress> = userProgress

    /**
     * ConnectionStateHandler writes StartSignal here when it gets true and StopSignal when it gets
     * false.
     */
    val connectionState = q_2<Signal>()
    var connectionStateLive : LiveData<Signal> = connectionState
}
