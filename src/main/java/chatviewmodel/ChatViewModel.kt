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
import app.lesson.LessonDto
import app.lesson2.MessageData
import chatmodels.ResponseMethod
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import progress.UserProgress
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import nl.b
import usecase.AccessChecker
import usecase.FlagSource
import usecase.ResultsFetcher

/**
 * Holds chat state as LiveData and keeps the disposables of the send, initiate and receive
 * subscriptions so they can be released.
 */
class ChatViewModel(
    private val initiateChat: AccessChecker,
    private val ioScheduler: Scheduler,
    private val chatReceiveMsg: ResultsFetcher,
    private val chatSendMsg: FlagSource,
    private val networkStateManager: NetworkMonitor,
    private val compositeDisposable: CompositeDisposable,
    val analytics: AnalyticsTracker,
    val resources: Resources,
    auth: FirebaseAuth,
    private val progressRepository: UserProgressRepository,
    val userRepository: AuthUserRepository,
    val sharedPrefs: AppPreferences,
    private val lessonRepository: LessonRepository
) : ViewModel() {

    private var sendDisposable: Disposable? = null
    private var initiateDisposable: Disposable? = null
    private var receiveDisposable: Disposable? = null
    private var tagsDisposable: Disposable? = null

    val messagesMutable = MutableLiveData<Result<ChatTuple>>()
    var messages: LiveData<Result<ChatTuple>> = messagesMutable

    /**
     * Read once at construction, so a later sign-in or sign-out is not reflected here.
     */
    var userId: String? = auth.currentUser?.uid

    val connectionMutable = MutableLiveData<Signal>()
    var connectionState: LiveData<Signal> = connectionMutable

    @JvmField val retryLimit: Long = 3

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
        tagsDisposable?.b()
        compositeDisposable.clear()
    }

    /** The chat's messages (or an error), under the name the chat screen observes. */
    val chatResponse: LiveData<Result<ChatTuple>> get() = messages

    /** The network's state (start when online, stop when lost), under the name the chat screen observes. */
    val tags: LiveData<Signal> get() = connectionState

    /** Follows the network's state into [tags] while the view model lives; a new call replaces the last one's. */
    fun observeTagsAssigned() {
        tagsDisposable?.dispose()
        tagsDisposable =
            io.reactivex.Observable.fromPublisher(networkStateManager.connectedState.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionObserver(this))
    }

    /**
     * Follows the lesson's chat channel: the messages the backend writes at
     * messages/{uid}/{lessonId}/{channelId} (the tutor's turns with their texts, audio and cards, and the
     * learner's replies as received) reach [chatResponse]; a failed subscription is retried up to
     * [retryLimit] times, half a second apart.
     */
    fun fetchImagePresignedUrl(lessonId: String, channelId: String, tutorId: String?) {
        val uid = userId ?: return
        receiveDisposable?.dispose()
        receiveDisposable = chatReceiveMsg.fetch(uid, lessonId, channelId, tutorId.orEmpty())
            .retryWhen { errors ->
                var attempts = 0L
                errors.map { e -> if (++attempts > retryLimit) throw e else e }.delay(500L, TimeUnit.MILLISECONDS)
            }
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = MessageFetchFailure(this), onNext = MessageReceiveSubscriber(this))
    }

    /** Opens the lesson on a new channel: the opening message, in the learner's tutor voice. */
    fun fetchLesson(channelId: String, lessonId: String, gender: String?) {
        initiateDisposable?.dispose()
        initiateDisposable = initiateChat.initiate(MessageData(userId, "", lessonId, channelId, gender))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = InitiateChatFailure(this), onSuccess = InitiateChatSuccess)
    }

    /** Sends the learner's reply (typed or spoken) in the lesson's channel. */
    fun sendMessage(channelId: String, lesson: LessonDto, userProgress: UserProgress, message: String, responseMethod: ResponseMethod) {
        sendDisposable = chatSendMsg.send(
            MessageData(userId, message, lesson.lessonId.lowercase(), channelId, userProgress.genderIdentity, responseMethod)
        )
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = SendMessageFailure(this, lesson), onSuccess = SendMessageSuccess(this))
    }

    /**
     * The lesson's grammar for its feedback. The backend serves no grammar apart from the cards that come
     * with the chat's own messages (followed by [fetchImagePresignedUrl]), so there is nothing more to fetch.
     */
    fun getGrammarChatBlobs(lessonId: String?) = Unit

    /** Saves the learner's progress (the tutor voice chosen in the chat's menu). */
    fun updateUserProgress(userProgress: UserProgress) {
        compositeDisposable.add(
            progressRepository.updateUserProgress(userProgress)
                .subscribeOn(ioScheduler)
                .subscribeBy(onError = { ho.a_2.a("updateUserProgress Failed: " + it.message) }, onSuccess = {})
        )
    }
}
