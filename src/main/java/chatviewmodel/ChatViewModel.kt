package chatviewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lesson.text.AppPreferences
import app.lesson.text.NetworkMonitor
import app.lesson2.ChatTuple
import app.model.Result
import app.model.Signal
import app.progress3.UserProgressRepository
import app.auth5.AuthUserRepository
import app.lessons3.LessonRepository
import app.tracking.AnalyticsTracker
import com.google.firebase.auth.FirebaseAuth
import ll.s_2
import nl.b_2
import nl.c_2
import usecase.AccessChecker
import usecase.FlagSource
import usecase.ResultsFetcher

/**
 * Holds chat state as LiveData and keeps the disposables of the send, initiate and receive
 * subscriptions so they can be released.
 */
class ChatViewModel(
    private val initiateChat: AccessChecker,
    private val ioScheduler: s_2,
    private val chatReceiveMsg: ResultsFetcher,
    private val chatSendMsg: FlagSource,
    private val networkStateManager: NetworkMonitor,
    private val compositeDisposable: b_2,
    val analytics: AnalyticsTracker,
    val resources: Resources,
    auth: FirebaseAuth,
    private val progressRepository: UserProgressRepository,
    val userRepository: AuthUserRepository,
    val sharedPrefs: AppPreferences,
    private val lessonRepository: LessonRepository
) : ViewModel() {

    private var sendDisposable: c_2? = null
    private var initiateDisposable: c_2? = null
    private var receiveDisposable: c_2? = null

    val messagesMutable = MutableLiveData<Result<ChatTuple>>()
    var messages: LiveData<Result<ChatTuple>> = messagesMutable

    /**
     * Read once at construction, so a later sign-in or sign-out is not reflected here.
     */
    var userId: String? = auth.currentUser?.uid

    val connectionMutable = MutableLiveData<Signal>()
    var connectionState: LiveData<Signal> = connectionMutable

    private val retryLimit: Long = 3

    /**
     * Disposes each subscription and drops its reference, so no callback writes LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        initiateDisposable?.b()
        initiateDisposable = null
        sendDisposable?.b()
        sendDisposable = null
        receiveDisposable?.b()
        receiveDisposable = null
    }
}
