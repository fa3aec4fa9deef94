package app.signup

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lessons3.LessonRepository
import app.lesson.text.AppPreferences
import app.auth3.FirebaseAuthTaskListener
import app.callbacks2.ResultHandler
import app.model.Result
import app.progress3.UserProgressRepository
import app.tracking.AnalyticsTracker
import app.user.source.UserInserter
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import source.ItemFetcher
import viewmodel.BaseViewModel

/**
 * View model for the Sign Up screen
 */
class SignUpViewModel(
    @JvmField val statusCase: ItemFetcher,
    @JvmField val ioScheduler: Scheduler,
    @JvmField val insertUserUseCase: UserInserter,
    @JvmField val disposable: CompositeDisposable,
    @JvmField val auth: FirebaseAuth,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val userProgressRepository: UserProgressRepository,
    @JvmField val sharedPrefs: AppPreferences,
    @JvmField val lessonRepository: LessonRepository,
    @JvmField val resources: Resources,
) : BaseViewModel() {

    /**
     * Mutable source for status; the handlers in this package write to it directly.
     */
    @JvmField val statusEvents = MutableLiveData<Result<Boolean>>()
    /**
     * Read-only view of statusEvents, so observers cannot post events themselves.
     */
    val status: LiveData<Result<Boolean>> get() = statusEvents

    /**
     * Creates the FirebaseAuth account; the listeners then set the display name, store the user,
     * sync the progress and load the lessons, and post the outcome to [statusEvents].
     */
    fun signUp(email: String, fullName: String, password: String) {
        statusEvents.value = Result.Loading()
        auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener { FirebaseAuthTaskListener(this, fullName, email, 1).onComplete(it) }
            .addOnFailureListener(ResultHandler(this, 9))
    }
}
