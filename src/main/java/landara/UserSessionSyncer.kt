package landara

import app.auth4.AuthRepository
import app.callbacks2.ResultHandler
import com.google.firebase.auth.FirebaseAuth
import app.lesson.text.AppPreferences
import app.lesson.text.NetworkMonitor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import app.status.StatusResponse
import app.user.SharedUser
import app.writing.skill.SkillExercise
import progress.UserProgress
import app.garrenix.SkillExerciseRepository
import app.lessons3.ProgressAndUserMapper
import app.lessons3.SpeechStreamTask
import app.progress3.UserProgressRepository
import app.skills.SkillExerciseReplacement
import kotlin.jvm.internal.Ref.ObjectRef
import rxutils.RxUtils
import io.reactivex.Scheduler
import source.ItemFetcher
import app.tasks.CallbackDispatcher
import app.tasks.LiveDataObserver
import app.tracking.AnalyticsTracker
import app.user.source.CurrentUserSource
import app.user.source.UserInserter

class UserSessionSyncer(
  @JvmField val statusUseCase: ItemFetcher,
  private val getUserUseCase: CurrentUserSource,
  @JvmField val insertUserUseCase: UserInserter,
  private val networkStateManager: NetworkMonitor,
  private val disposable: CompositeDisposable,
  private val ioScheduler: Scheduler,
  @JvmField val progressRepository: UserProgressRepository,
  private val onBoardingRepository: AuthRepository,
  @JvmField val sharedPrefs: AppPreferences,
  @JvmField val analytics: AnalyticsTracker,
  @JvmField val userProgressRepository: UserProgressRepository,
  @JvmField val auth: FirebaseAuth,
  val garreNixRepo: SkillExerciseRepository,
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
          .onErrorResumeNext(LiveDataObserver(this, 14) as Function<Throwable, Single<SharedUser>>)
          .flatMap(ProgressAndUserMapper(user, this, 3) as Function<SharedUser, Single<StatusResponse>>)
          .flatMapCompletable(SpeechStreamTask(user, this, 3) as Function<StatusResponse, Completable>)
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
        progressRepository
          .getUserProgress()
          .onErrorResumeNext(CallbackDispatcher(this, 15) as Function<Throwable, Single<UserProgress>>)
          .flatMap { progressRepository.updateUserProgress(it) }
          .flatMapCompletable(ResultHandler(this, 11) as Function<UserProgress, Completable>)
          .subscribeOn(ioScheduler),
        ProgressResetErrorLogger,
        ProgressResetSuccessLogger
      )
    // Tied to the same composite, so clearing it also stops a reset in progress.
    disposable.add(observable)
  }

  /**
   * The user's status sync, as the app start and a verified purchase run it (from a Callable on
   * the io scheduler): the status pipeline of syncUserStatus.
   */
  fun sync() {
    syncUserStatus()
  }

  /**
   * Reconciles the stored skill exercises with the exercise config of this build: a changed
   * config brings the fresh exercises in, each keeping the completion of the stored one at its
   * place.
   */
  fun resetGarreNixConfig() {
    // The config the stored exercises came from, and this build's; the replacement keeps the
    // latter as the previous config for the next start.
    val storedConfig = sharedPrefs.getString("PREVIOUS_SKILL_EXERCISES_CONFIG")
    val buildConfig = sharedPrefs.getString(AppPreferences.SKILL_EXERCISES_CONFIG)
    val observable: Disposable =
      RxUtils.subscribeBy(
        garreNixRepo
          .getSingleGarreNix()
          .flatMapCompletable(SkillExerciseReplacement(this, storedConfig, buildConfig) as Function<List<SkillExercise>, Completable>)
          .subscribeOn(ioScheduler),
        SkillLoadErrorLogger,
        SkillLoadSuccessLogger
      )
    disposable.add(observable)
  }

  /**
   * Sends the questionnaire response that could not be sent before (kept under
   * QUESTIONNAIRE_RESPONSE); with none kept nothing is sent.
   */
  fun sendResponse() {
    val response = sharedPrefs.getString("QUESTIONNAIRE_RESPONSE") ?: return
    val observable: Disposable =
      onBoardingRepository
        .isEmailRegistered(response)
        .subscribeOn(ioScheduler)
        .subscribeBy(UnsentResponseErrorLogger, UnsentResponseHandler(this))
    disposable.add(observable)
  }
}
