package app.landing.signin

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
import tasks.SignInMappingTask
import app.tracking.AnalyticsTracker
import app.user.source.UserInserter
import source.ItemFetcher
import viewmodel.BaseViewModel

import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.AppLogger

class LandingViewModel(
    private val ioScheduler: Scheduler,
    private val insertUserUseCase: UserInserter,
    private val statusCase: ItemFetcher,
    private val sharedPrefs: AppPreferences,
    val disposable: CompositeDisposable,
    private val auth: FirebaseAuth,
    private val analytics: AnalyticsTracker,
    private val getFileTutorsUseCase: UserListSource,
    private val getFileLessonsUseCase: LessonListSource,
    private val saveTutorsUseCase: UserListWriter,
    private val saveLessonsUseCase: LessonMapper,
    private val userProgressRepository: UserProgressRepository,
    private val lessonRepository: LessonRepository,
    private val resources: Resources
) :
    BaseViewModel() {
    /**
     * Writable holder for sign-in results; outside code should observe result, which exposes the
     * same data read-only.
     */
    var mutableResult = MutableLiveData<Result<Boolean>>()

    val result: LiveData<Result<Boolean>> = mutableResult

    /**
     * Sign-in work is subscribed on ioScheduler and results are sent with postValue so observers
     * get them on the main thread.
     */
    fun signInWithGoogle(idToken: String?) {
        Single.create(SpeechStreamTask(idToken, this))
            .flatMapCompletable(SignInMappingTask(this, 8))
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
}
