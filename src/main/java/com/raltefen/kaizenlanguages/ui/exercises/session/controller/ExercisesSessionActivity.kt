/*
 * Runs one exercises session screen. onCreate gets its dependencies from the app component and
 * builds an ExercisesSessionPresenter, which becomes both the text reader's listener and the
 * session controller. It then attaches LiveData observers and starts RxJava loads of the shared
 * user, the lesson split and the tracker's progress streams. The presenter calls back through the
 * ListView methods, which save card, lesson and session progress through the repository on the IO
 * scheduler and collect the disposables in the view model. The tracker's earnedXp decides how
 * completeSession leaves the screen. Lifecycle callbacks start and stop the controller and add and
 * remove a connection subscription on each resume.
 */
package com.raltefen.kaizenlanguages.ui.exercises.session.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import app.tasks.LiveDataObserver
import app.tasks.LiveDataObserver2
import app.tasks.CallbackDispatcher as ResumeObserver

import app.card.CardFragment

import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.ad.controller.GoAdFreeActivity
import com.raltefen.kaizenlanguages.ui.ad.controller.RaltefenAdActivity
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity

import app.user.SharedUser
import app.tracking.AnalyticsTracker
import connectivity.ConnectivityMonitor
import app.lesson2.Card
import databinding.ActivityExercisesSessionBinding
import app.di.AppComponent
import o7.l_2 as DispatchCallback
import extensions.injector
import app.exercise.SessionCallbacks
import app.content.ExerciseCard
import app.content.WordDictionaryDto
import app.lesson.text.LessonTextHelper
import app.model.IntentData
import progress.UserProgress
import pk.RaltefenRemoteSettings
import app.reportissue.ReportIssueBottomSheet
import app.reportissue.ReportIssueCallback
import app.exercise.session.AssetTextReader
import session.ExercisesPresenter
import app.exercise.session.ExercisesSessionPresenter
import app.exercise.session.ListPresenter
import app.exercise.session.ListView
import sessionmodel.Chat
import app.exercisesession.ConnectionStateHandler
import app.exercisesession.ExerciseProgressObserverBinder
import app.exercisesession.ExerciseSessionHandler
import app.exercisesession.ExercisesResultHandler
import app.exercisesession.SessionListHandler
import app.exercisesession.ExercisesSessionViewModel
import app.exercisesession.FetchExercisesErrorHandler
import sessionmodel.PreviewOption
import sessionmodel.ResumeStateHandler
import app.exercisesession.SessionProgressObserverBinder
import app.exercisesession.SessionResultsCloseErrorHandler
import app.exercisesession.SessionResultsCloseSuccessHandler
import app.exercisesession.UpdateProgressErrorHandler
import app.exercisesession.UpdateProgressSuccessHandler
import app.exercisesession.UpdateSessionErrorHandler
import app.progress2.QueryTaskHandler
import tracking.ExerciseProgressTracker
import types.ExerciseTypes
import views.prepareRootView
import app.worddetail.WordEncounteredDetailFragment

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's ListView and as the callback target of the report-issue sheet.
 */
class ExercisesSessionActivity : RaltefenBaseActivity(), ListView, ReportIssueCallback {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be assigned by then;
     * onCreate assigns it before the first use, in the observe calls.
     */
    val viewModel: ExercisesSessionViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityExercisesSessionBinding
    /**
     * Null until onCreate runs, so the receiver and lifecycle calls use ?. and do nothing while it
     * is unset.
     */
    @JvmField var sessionController: ListPresenter? = null
    /**
     * Holds an AssetTextReader; the cast in onCreate depends on this.
     */
    lateinit var presenter: ExercisesPresenter

    /**
     * Set only by setItemSelected from the selected card's level; loadSessionCards does nothing
     * while it is null.
     */
    private var currentLessonId: String? = null
    private var intentData: IntentData? = null

    /**
     * Nothing in this class assigns it; completeSession passes it to isFreeUser and navigateBack
     * reads allLanguagesSubStatus from it.
     */
    @JvmField var subscriptionInfo: SharedUser? = null
    @JvmField var freeLessonsConfig: UserProgress? = null

    /**
     * Nothing in this class assigns it; it is only forwarded as showAd to the completion screen.
     */
    @JvmField var showAds = false
    /**
     * Gates onBackPressed; only the zero-XP path of completeSession sets it to true.
     */
    private var exitRequested = false

    lateinit var remoteConfigManager: RaltefenRemoteSettings

    lateinit var analytics: AnalyticsTracker

    lateinit var connectivityMonitor: ConnectivityMonitor

    /** Preloads the interstitial that RaltefenAdActivity shows (the user observer starts it). */
    lateinit var adManager: ads.RaltefenAdsManager

    /**
     * Refers to ExerciseProgressTracker itself rather than to an instance owned by this activity,
     * which is why exit paths call reset() on it.
     */
    private val progressTracker = ExerciseProgressTracker

    /** The connection's state comes from the network monitor's RxJava 3 stream. */
    private val connectionSubscriptions = CompositeDisposable()
    /**
     * Cleared, not disposed, in onPause, so the same container can accept the subscription added
     * on the next resume.
     */
    private val resumeSubscriptions = CompositeDisposable()
    /**
     * Lets another component close this session: the controller is released first, then progress
     * is saved, the tracker is reset, and only then does the activity finish.
     */
    private val destroyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "DESTROY_EXERCISES_SESSION" -> {
                    sessionController?.release()
                    saveSessionProgress()
                    progressTracker.reset()
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent: AppComponent = injector(this) as AppComponent
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        presenter = AssetTextReader(appComponent.preferences(), appComponent.context())
        remoteConfigManager = appComponent.createRemoteConfigClient()
        analytics = appComponent.analyticsTrackerProvider.get()
        connectivityMonitor = appComponent.networkMonitorProvider.get()
        adManager = appComponent.adManagerProvider.get()
        binding = ActivityExercisesSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.prepareRootView()
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(destroyReceiver, IntentFilter("DESTROY_EXERCISES_SESSION"))
        // Null when the extra is missing; every later read uses ?., so tutorId, lessonId and
        // source become null.
        val intentData = intent.extras?.getParcelable<IntentData>("INTENT_DATA")
        this.intentData = intentData
        val presenter = ExercisesSessionPresenter(
            binding,
            this,
            analytics,
            intentData,
            remoteConfigManager
        )
        (this.presenter as AssetTextReader).listener = presenter
        this.sessionController = presenter
        presenter.setup()
        // Each observer is bound to this activity's lifecycle and only receives values while the
        // activity is at least started.
        viewModel.exercisesResultLive.observe(this, DispatchCallback(this, 8))
        viewModel.sessionProgressLive.observe(this, LiveDataObserver2(this, 5))
        viewModel.exerciseProgressLive.observe(this, SessionCallbacks(this, 5))
        viewModel.exerciseSessionLive.observe(this, QueryTaskHandler(this, 1))
        viewModel.userProgressLive.observe(this, LiveDataObserver(this, 7))
        val viewModel = viewModel
        // Both are null when no intent data arrived and go straight into fetchLessonsSplit.
        val langTo = this.intentData?.tutorId
        val langFrom = this.intentData?.lessonId
        androidx.activity.e_2.b(null, 1, viewModel.exercisesResult)
        viewModel.addDisposable(viewModel.userRepository.getSharedUser().subscribeOn(viewModel.ioScheduler)
            .subscribeBy(onError = FetchExercisesErrorHandler, onSuccess = ExerciseSessionHandler(viewModel)))
        // The success value is held back by viewModel.timeoutMillis milliseconds before
        // ExercisesResultHandler receives it; the work runs on the IO scheduler.
        viewModel.repository.fetchLessonsSplit(langTo, langFrom)
            .delay(viewModel.timeoutMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(viewModel.ioScheduler)
            .subscribeBy(onError = FetchExercisesErrorHandler, onSuccess = ExercisesResultHandler(viewModel))
            .addTo(viewModel.disposable)
        // Tracker emissions are handled on the IO scheduler, not the main thread.
        viewModel.addDisposable(
            progressTracker.sessionProgress.observeOn(viewModel.ioScheduler)
                .subscribeBy(onNext = SessionProgressObserverBinder(viewModel))
        )
        viewModel.addDisposable(
            progressTracker.exerciseProgress.observeOn(viewModel.ioScheduler)
                .subscribeBy(onNext = ExerciseProgressObserverBinder(viewModel))
        )
        // Unlike the per-resume subscription, this one lasts for the whole activity and is
        // disposed only in onDestroy.
        connectionSubscriptions.add(
            viewModel.networkStateManager.connectedState.subscribe(ConnectionStateHandler(viewModel))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(destroyReceiver)
        connectionSubscriptions.dispose()
    }
    /**
     * A new subscription and a new observer are added on every resume. Both are removed again
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        viewModel.networkStateManager.connectedState
            .subscribe(ResumeStateHandler(viewModel))
            .also { resumeSubscriptions.add(it) }
        viewModel.connectionStateLive.observe(this, ResumeObserver(this, 6))
    }
    override fun onPause() {
        // Undoes exactly what onResume added before the activity leaves the foreground.
        resumeSubscriptions.clear()
        viewModel.connectionStateLive.removeObservers(this)
        super.onPause()
    }
    override fun onStart() {
        super.onStart()
        sessionController?.start(this)
    }
    override fun onStop() {
        sessionController?.stop()
        super.onStop()
    }
    /**
     * With source "LessonPreviewFragment" the screen closes with no enter animation; any other
     * source takes the default back path with the hold and slide-out animations.
     */
    override fun onBackPressed() {
        // Back is ignored until the session has been finished.
        if (!exitRequested) {
            return

        } else if (exitRequested && intentData?.source == "LessonPreviewFragment") {
            closeScreen()
            this.overridePendingTransition(0, R.anim.slide_out_bottom)

        } else {
            super.onBackPressed()
            this.overridePendingTransition(R.anim.slide_hold, R.anim.slide_out_bottom)
        }
    }

    /**
     * With earnedXp 0 nothing is saved: the controller is released, the tracker reset,
     * exitRequested set, and onBackPressed now passes its gate. With earnedXp 15 progress is saved
     * and the completion screen gets xpEarned 15, section "ExercisesSession" when source is null,
     * and openChat true only when exercisesAfterLesson is exactly true.
     */
    fun completeSession() = run {
        sessionController?.onSessionFinished()
        val earnedXp = progressTracker.earnedXp
        if (earnedXp == 0) {
            sessionController?.release()
            progressTracker.reset()
            exitRequested = true
            onBackPressed()
        } else {
            sessionController?.release()
            saveSessionProgress()
            val confirmationFragment = LessonCompletionActivity.newIntent(
                context = this,
                section = intentData?.source ?: "ExercisesSession",
                lessonId = intentData?.lessonId,
                word = intentData?.tutorId,
                openChat = intentData?.exercisesAfterLesson == true,
                xpEarned = earnedXp,
                showAd = showAds
            )
            // finish() only schedules the close, so startActivity and navigateBack still run from
            // this instance.
            finish()
            startActivity(confirmationFragment)
            // A free learner with ads sees the session's interstitial, then the ad-free offer, over the completion.
            if (LessonTextHelper.helpers.isFreeUser(subscriptionInfo) && LessonTextHelper.helpers.isInAppAdsPlan(remoteConfigManager)) {
                navigateBack()
            }
        }
    }
    /**
     * Saves under the type name for 1 when the session came from "ChatActivity", else for 2, keyed
     * by tutorId and lessonId.
     */
    fun saveSessionProgress() {
        viewModel.repository.saveSettings(
            ExerciseTypes.nameOf(if (intentData?.source == "ChatActivity") 1 else 2),
            intentData?.tutorId,
            intentData?.lessonId
        ).subscribeOn(viewModel.ioScheduler)
            .subscribe().addTo(viewModel.disposable)
    }

    /**
     * Turns the filtered result into an Observable so SessionListHandler receives it through
     * onNext.
     */
    fun loadSessionCards(becauseHasGraded: Boolean, numberExercises: Int) {
        currentLessonId?.let {
            viewModel.repository.fetchLessonsFiltered(numberExercises, becauseHasGraded, it)
                .toObservable()
                .subscribeOn(viewModel.ioScheduler)
                .subscribeBy(onError = UpdateSessionErrorHandler, onNext = SessionListHandler(viewModel))
                .addTo(viewModel.disposable)
        }
    }

    override fun drawStats(correct: String?, common: Int, xpEarned: Int, invert: Int, attempts: Int) {
        // Returns without saving anything when correct is null.
        viewModel.repository.saveLessonProgress(correct ?: return, common, xpEarned, invert, attempts)
            .subscribeOn(viewModel.ioScheduler)
            .subscribeBy(onError = UpdateProgressErrorHandler, onComplete = UpdateProgressSuccessHandler)
            .also { viewModel.addDisposable(it)
        }
    }
    /**
     * A null card is ignored; the card's level is stored before saving so later loadSessionCards
     * calls use it.
     */
    override fun setItemSelected(card: ExerciseCard?, graded: Boolean) {
        card?.let { selectedCard ->
            currentLessonId = selectedCard.level
            viewModel.addDisposable(
                viewModel.repository.saveLesson(selectedCard, graded)
                    .subscribeOn(viewModel.ioScheduler)
                    .subscribeBy(onError = SessionResultsCloseErrorHandler, onComplete = SessionResultsCloseSuccessHandler)
            )
        }
    }
    /**
     * Opens the report sheet for the current exercise; onReportSent is called once a report is
     * sent.
     */
    override fun showUserInfo(queryt: String?, ampd: String?, ampm: String?) {
        ReportIssueBottomSheet.newInstance(
            cardSource = "ExercisesSession",
            conceptId = queryt,
            exercisesType = ampd,
            exercisesSubType = ampm,
            section = "exercises"
        ).show(supportFragmentManager, "TAG_FRAGMENT_REPORT_ISSUE")
    }
    override fun showDialog(word: WordDictionaryDto?) {
        WordEncounteredDetailFragment.newInstance(word)
            .show(supportFragmentManager, "TAG_FRAGMENT_WORD_ENCOUNTERED_DETAIL")
    }
    /**
     * Opens the free daily lessons screen with the tracker's current earnedXp; this activity is
     * not finished.
     */
    override fun clearSelection() = run {
        startActivity(
            FreeDailyLessonsActivity.Companion.createIntent(
                context = this,
                source = "ExercisesSession",
                userProgress = freeLessonsConfig,
                exercisesScore = progressTracker.earnedXp
            )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * The cards are hidden and the empty view shown before completeSession picks the exit path.
     */
    override fun showEmptyState() = run {
        sessionController?.hideCards()
        sessionController?.showEmptyView()
        completeSession()
    }

    override fun showMenu(card: Card) {
        CardFragment.newInstance("grammar", card, "ExercisesSession")
            .show(supportFragmentManager, "TAG_FRAGMENT_CARD")
    }

    /**
     * Both screens receive allLanguagesSubStatus, which is null when subscriptionInfo is null; one
     * transition applies to the pair.
     */
    override fun navigateBack() {
        // Two activities are started back to back, so RaltefenAdActivity ends up on top of
        // GoAdFreeActivity.
        startActivity(GoAdFreeActivity.createIntent(this, "ExercisesSession", section = "exercises", subscriptionStatus = subscriptionInfo?.allLanguagesSubStatus))
        startActivity(
            RaltefenAdActivity.newIntent(
                this,
                "exercises",
                subscriptionInfo?.allLanguagesSubStatus
            )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * The reset runs on the IO scheduler and completeSession is called right away without waiting
     * for it to complete.
     */
    override fun hideLoading() {
        viewModel.repository.resetProgress().subscribeOn(viewModel.ioScheduler)
            .subscribeBy(onError = Chat, onComplete = PreviewOption)
            .addTo(viewModel.disposable)
        completeSession()
    }
    /**
     * Forwards the report-sent callback to the controller, if there is one.
     */
    override fun onReportSent() { sessionController?.handleReportSent() }
}
