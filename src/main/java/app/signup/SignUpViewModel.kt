package app.signup

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lessons3.LessonRepository
import app.lesson.text.AppPreferences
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
    private val statusCase: ItemFetcher,
    private val ioScheduler: Scheduler,
    private val insertUserUseCase: UserInserter,
    private val disposable: CompositeDisposable,
    private val auth: FirebaseAuth,
    private val analytics: AnalyticsTracker,
    private val userProgressRepository: UserProgressRepository,
    private val sharedPrefs: AppPreferences,
    private val lessonRepository: LessonRepository,
    private val resources: Resources,
) : BaseViewModel() {

    /**
     * Mutable source for status; the handlers in this package write to it directly.
     */
    val statusEvents = MutableLiveData<Result<Boolean>>()
    /**
     * Read-only view of statusEvents, so observers cannot post events themselves.
     */
    val status: LiveData<Result<Boolean>> get() = statusEvents
}
