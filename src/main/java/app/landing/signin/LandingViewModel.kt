/*
 * Drives the landing screen's sign-in. Google, Apple and, through FacebookLoginCallback, Facebook
 * sign-ins each run as an Rx chain: a first step produces the signed-in user, and a second step
 * goes through a CallbackDispatcher. Outcomes reach the screen through result, which outside
 * handlers feed by posting to mutableResult. A separate send stream carries status messages with a
 * snack type. Every subscription started here is added to disposable.
 */
package app.landing.signin

import android.app.Activity
import android.content.Intent
import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.lessons3.LessonRepository
import app.lessons3.SpeechStreamTask
import app.lessons4.LessonListSource
import app.lessons4.LessonMapper
import app.model.Result
import app.lesson.text.AppPreferences
import app.progress3.UserProgressRepository
import app.provider.UserListSource
import app.provider.UserListWriter
import app.tasks.CallbackDispatcher
import app.tracking.AnalyticsTracker
import app.user.source.UserInserter
import source.ItemFetcher
import viewmodel.BaseViewModel

import analytics.AnalyticsEvent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO
import com.raltefen.kaizenlanguages.ui.landing.DataResult
import com.raltefen.kaizenlanguages.ui.landing.SnackType

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.AppLogger

class LandingViewModel(
    private val ioScheduler: Scheduler,
    @JvmField val insertUserUseCase: UserInserter,
    @JvmField val statusCase: ItemFetcher,
    @JvmField val sharedPrefs: AppPreferences,
    val disposable: CompositeDisposable,
    @JvmField val auth: FirebaseAuth,
    @JvmField val analytics: AnalyticsTracker,
    private val getFileTutorsUseCase: UserListSource,
    private val getFileLessonsUseCase: LessonListSource,
    @JvmField val saveTutorsUseCase: UserListWriter,
    @JvmField val saveLessonsUseCase: LessonMapper,
    @JvmField val userProgressRepository: UserProgressRepository,
    @JvmField val lessonRepository: LessonRepository,
    @JvmField val resources: Resources
) :
    BaseViewModel() {
    /**
     * This is a public var so handlers in this package can post to it. result captures the
     * instance once at construction, so reassigning mutableResult would leave result observing the
     * old one.
     */
    var mutableResult = MutableLiveData<Result<Boolean>>()

    val result: LiveData<Result<Boolean>> = mutableResult

    /**
     * On error this only logs and leaves result unchanged, whereas the Apple and Facebook paths
     * post Result.Error. The token may be null and is passed on as is.
     */
    fun signInWithGoogle(idToken: String?) {
        Single.create(SpeechStreamTask(idToken, this))
            .flatMapCompletable(CallbackDispatcher(this, 8) as io.reactivex.functions.Function<Any, io.reactivex.Completable>)
            .subscribeOn(ioScheduler)
            .subscribeBy(
                onError = {
                    AppLogger.log("Google Sign in Failed: ${it.message}")
                },
                onComplete = {
                    AppLogger.log("Google Sign in Success")
                    mutableResult.postValue(Result.Success(true))
                }
            )
            .addTo(disposable)
    }

    /**
     * Backing stream for send; it is written only through queueSetter and nullableQueueSetter.
     */
    private val sendData = MutableLiveData<DataResult>()

    /** Messages and states for the screen, each taken once. */
    val send: LiveData<DataResult> = sendData

    fun queueSetter(status: DataResult.DataStatus, message: String, type: SnackType) {
        sendData.postValue(DataResult(status, message, type))
    }

    /**
     * This is the same as queueSetter but accepts a null message.
     */
    fun nullableQueueSetter(status: DataResult.DataStatus, message: String?, type: SnackType) {
        sendData.postValue(DataResult(status, message, type))
    }

    /** Logs the tap, then runs what it starts. */
    fun launch(analytics: AnalyticsTracker, event: AnalyticsEvent, action: () -> Unit) {
        // The event is logged before the action runs, so it is recorded even if the action throws.
        analytics.logEvent(event)
        action()
    }

    /** Starts Google's sign-in screen; its result comes to signInWithGoogle. */
    fun handleGoogleSignIn(client: GoogleSignInClient, signInIntent: (Intent) -> Unit) {
        signInIntent(client.signInIntent)
    }

    /**
     * Signs in through the provider's own sign-in page (Apple), then keeps the user as the other sign-ins do: its
     * uid in the preferences, the user stored with its status, the progress synced and the lessons loaded.
     */
    fun handleAppleAuth(provider: OAuthProvider.Builder, activity: Activity) {
        // The Firebase task's listeners feed the emitter. On success, the uid is stored under
        // FIREBASE_USER_UID before emitting, so it stays set even if the dispatch step fails. On
        // failure, tryOnError drops an error that arrives after disposal instead of sending it to
        // the global Rx error handler.
        Single.create<SharedUserDTO> { emitter ->
            auth.startActivityForSignInWithProvider(activity, provider.build())
                .addOnSuccessListener {
                    val user = it.user!!
                    sharedPrefs.putString("FIREBASE_USER_UID", user.uid)
                    emitter.onSuccess(SharedUserDTO(user.uid, user.displayName, user.email))
                }
                .addOnFailureListener { emitter.tryOnError(it) }
        }
            .flatMapCompletable(app.callbacks.CallbackDispatcher(this, 6) as io.reactivex.functions.Function<SharedUserDTO, io.reactivex.Completable>)
            .subscribeOn(ioScheduler)
            .subscribeBy(onError = AppleSignInFailureHandler(this), onComplete = AppleSignInSuccessHandler(this))
            .addTo(disposable)
    }

    /** Brings the lessons' completion from the backend into the lesson database. */
    fun loadLessons() {
        // Calls the loadLessons overload that takes a repository. Only failures are logged, and
        // completion is ignored.
        loadLessons(lessonRepository)
            .subscribeOn(ioScheduler)
            .subscribeBy(onError = { AppLogger.log("Lessons sync failed: ${it.message}") })
            .addTo(disposable)
    }
}
