package landara

import app.auth4.AuthRepository
import app.callbacks2.ResultHandler
import com.google.firebase.auth.FirebaseAuth
import app.lesson.text.AppPreferences
import app.lesson.text.NetworkMonitor
import disposables.CompositeDisposable
import disposables.Disposable
import app.garrenix.SkillExerciseRepository
import app.progress2.QueryTaskHandler
import app.lessons3.ProgressAndUserMapper
import app.lessons3.SpeechStreamTask
import app.progress3.UserProgressRepository
import reflect.ObjectRef
import rxutils.RxUtils
import schedulers.Scheduler
import source.ItemFetcher
import app.tasks.CallbackDispatcher
import app.tasks.LiveDataObserver
import app.tracking.AnalyticsTracker
import app.user.source.CurrentUserSource
import app.user.source.UserInserter

class UserSessionSyncer(
  private val statusUseCase: ItemFetcher,
  private val getUserUseCase: CurrentUserSource,
  private val insertUserUseCase: UserInserter,
  private val networkStateManager: NetworkMonitor,
  private val disposable: CompositeDisposable,
  private val ioScheduler: Scheduler,
  private val repository: UserProgressRepository,
  private val onBoardingRepository: AuthRepository,
  val sharedPrefs: AppPreferences,
  private val analytics: AnalyticsTracker,
  private val userProgressRepository: UserProgressRepository,
  private val auth: FirebaseAuth,
  private val garreNixRepo: SkillExerciseRepository,
) {
  /**
   * Returns at once while offline. Otherwise it starts the user pipeline on ioScheduler and keeps
   * the subscription in disposable.
   */
  fun syncUserStatus() {
    // One holder shared by the mapper and completion steps, so both work on the same reference.
    val user: ObjectRef<Any?> = ObjectRef()
    // Offline calls are dropped, not queued; nothing here retries them later.
    if (!networkStateManager.isConnected()) return
    val observable: Disposable =
      RxUtils.subscribeBy(
        getUserUseCase
          .getCurrentUser()
          .flatMap(LiveDataObserver(this, 14))
          .flatMapCompletable(ProgressAndUserMapper(user, this, 3))
          .doOnComplete(SpeechStreamTask(user, this, 3))
          .subscribeOn(ioScheduler),
        UserStatusErrorLogger,
        UserStatusSuccessLogger
      )
    // Disposing the composite cancels this pipeline if it is still running.
    disposable.add(observable)
  }

  /**
   * Unlike syncUserStatus, this runs with no connectivity check.
   */
  fun resetUserProgress() {
    val observable: Disposable =
      RxUtils.subscribeBy(
        repository
          .getUserProgress()
          .flatMap(CallbackDispatcher(this, 15))
          .flatMapCompletable(QueryTaskHandler(this, 6))
          .doOnComplete(ResultHandler(this, 11))
          .subscribeOn(ioScheduler),
        ProgressResetErrorLogger,
        ProgressResetSuccessLogger
      )
    // Tied to the same composite, so clearing it also stops a reset in progress.
    disposable.add(observable)
  }
}
