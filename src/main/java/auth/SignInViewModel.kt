/*
 * signIn bridges FirebaseAuth's sign-in task into a Single, runs the follow-up steps in order, and
 * moves loginState from Loading to Success(true) or to Error, which any failed stage ends in.
 */
package auth

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth3.FirebaseAuthTaskListener
import app.lesson.text.AppPreferences
import app.lessons3.LessonRepository
import app.model.Result
import app.progress3.UserProgressRepository
import app.tracking.AnalyticsTracker
import app.user.source.UserInserter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import source.ItemFetcher
import viewmodel.BaseViewModel

/** E-mail sign-in: FirebaseAuth signs the user in, then the user is stored, the progress synced and the lessons loaded. */
class SignInViewModel(
    @JvmField val ioScheduler: Scheduler,
    @JvmField val insertUserUseCase: UserInserter,
    @JvmField val statusCase: ItemFetcher,
    @JvmField val prefs: AppPreferences,
    @JvmField val auth: FirebaseAuth,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val userProgressRepository: UserProgressRepository,
    @JvmField val compositeDisposable: CompositeDisposable,
    @JvmField val lessonRepository: LessonRepository,
    @JvmField val resources: Resources,
) : BaseViewModel() {

    @JvmField
    val loginState = MutableLiveData<Result<Boolean>>()
    val signInState: LiveData<Result<Boolean>> get() = loginState

    fun signIn(email: String, password: String) {
        // setValue requires the main thread, so signIn must be called there; later results use
        // postValue because they arrive on other threads.
        loginState.value = Result.Loading()
        // Subscribing on ioScheduler starts the Firebase call there, and adding the subscription
        // to compositeDisposable lets it be cancelled with the others. tryOnError drops a failure
        // that arrives after the emitter has terminated or been disposed, instead of raising it
        // globally. andThen starts each step only once the previous one completes, so a failed
        // progress sync means the lessons are never loaded. Errors other than
        // FirebaseAuthException, or one without a message, show firebase_generic_error.
        compositeDisposable.add(
            Single.create<SharedUserDTO> { emitter ->
                auth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener { FirebaseAuthTaskListener(this, email, emitter, 0).onComplete(it) }
                    .addOnFailureListener { emitter.tryOnError(it) }
            }
                .flatMapCompletable { user ->
                    insertUser(user, statusCase, insertUserUseCase)
                        .andThen(syncUserProgress(userProgressRepository, auth))
                        .andThen(loadLessons(lessonRepository))
                }
                .subscribeOn(ioScheduler)
                .subscribeBy(
                    // Firebase's own message (a wrong password, no such account) goes to the screen as it is.
                    onError = { loginState.postValue(Result.Error((it as? FirebaseAuthException)?.message ?: resources.getString(R.string.firebase_generic_error))) },
                    onComplete = { loginState.postValue(Result.Success(true)) },
                )
        )
    }
}
