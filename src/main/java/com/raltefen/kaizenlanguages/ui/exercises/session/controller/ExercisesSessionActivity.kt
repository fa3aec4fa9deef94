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
import callbacks.ResumeObserver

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
import app.callbacks2.DispatchCallback
import extensions.closeScreen
import extensions.injector
import app.exercise.SessionCallbacks
import app.content.ExerciseCard
import app.content.WordDictionaryDto
import app.model.IntentData
import progress.UserProgress
import pk.RaltefenRemoteSettings
import reportissue.GrammarModuleReviewBundleKey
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
import app.exercisesession.UpdateSessionSuccessHandler
import app.progress2.QueryTaskHandler
import tracking.ExerciseProgressTracker
import types.ExerciseTypes
import views.prepareRootView
import app.worddetail.WordEncounteredDetailFragment

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

class ExercisesSessionActivity : RaltefenBaseActivity(), ListView, ReportIssueCallback {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * This is set in onCreate before the first read of viewModel. The viewModels delegate is lazy
     * and only asks the factory on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ExercisesSessionViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityExercisesSessionBinding
    private var sessionController: ListPresenter? = null
    lateinit var presenter: ExercisesPresenter

    private var currentLessonId: String? = null
    private var intentData: IntentData? = null

    private var subscriptionInfo: SharedUser? = null
    private var freeLessonsConfig: UserProgress? = null

    private var showAds = false
    private var exitRequested = false

    lateinit var remoteConfigManager: RaltefenRemoteSettings

    lateinit var analytics: AnalyticsTracker

    lateinit var connectivityMonitor: ConnectivityMonitor

    private val progressTracker = ExerciseProgressTracker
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
        // This must be assigned before the cast below, which relies on presenter being an
        // AssetTextReader.
        presenter = AssetTextReader(appComponent.getNetworkMonitor(), appComponent.getContext())
        remoteConfigManager = appComponent.createRemoteConfigClient()
        analytics = appComponent.userRepositoryProvider.get()
        connectivityMonitor = appComponent.themeProvider.get()
        binding = ActivityExercisesSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.prepareRootView()
        // The receiver is registered here and unregistered in onDestroy, so this pairing must stay
        // in these two callbacks or the second call will fail or leak.
        registerReceiver(destroyReceiver, IntentFilter("DESTROY_EXERCISES_SESSION"))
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
        // Stored before setup so that onStart, onStop and the broadcast receiver can reach the
        // controller. It stays null if onCreate has not run.
        this.sessionController = presenter
        presenter.setup()
        viewModel.cardsState.observe(this, DispatchCallback(this, 8))
        viewModel.progressState.observe(this, LiveDataObserver2(this, 5))
        viewModel.xpState.observe(this, SessionCallbacks(this, 5))
        viewModel.messageState.observe(this, QueryTaskHandler(this, 1))
        viewModel.completionState.observe(this, LiveDataObserver(this, 7))
        val viewModel = viewModel
        // Both values are null when the launching intent carries no INTENT_DATA extra. In that
        // case they are passed to loadExercises as null.
        val langTo = this.intentData?.language
        val langFrom = this.intentData?.lessonId
        androidx.activity.e_2.b(null, 1, viewModel.loadState)
        viewModel.repository.loadExercises(langTo, langFrom)
            .d(ExerciseSessionHandler(viewModel))
            .delay(viewModel.loadDelayMs, TimeUnit.MILLISECONDS)
            .m(viewModel.scheduler)
            .subscribeBy(onError = FetchExercisesErrorHandler, onSuccess = ExercisesResultHandler(viewModel))
            .addTo(viewModel.disposables)
        viewModel.addDisposable(
            viewModel.progressTracker.sessionProgress.m(viewModel.scheduler)
                .subscribeBy(onNext = SessionProgressObserverBinder(viewModel))
        )
        viewModel.addDisposable(
            viewModel.progressTracker.exerciseProgress.m(viewModel.scheduler)
                .subscribeBy(onNext = ExerciseProgressObserverBinder(viewModel))
        )
        viewModel.addDisposable(
            viewModel.connectivity.observeState().k(viewModel.scheduler)
                .subscribeBy(onNext = ConnectionStateHandler(viewModel))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(destroyReceiver)
    }
    /**
     * A new subscription and a new observer are added on every resume. Nothing in this class
     * removes them on pause.
     */
    override fun onResume() {
        super.onResume()
        viewModel.eventBus.events.m(viewModel.scheduler)
            .subscribeBy(onNext = ResumeStateHandler(viewModel))
            .addTo(viewModel.disposables)
        viewModel.connectionState.observe(this, ResumeObserver(this, 6))
    }
    override fun onStart() {
        super.onStart()
        // The controller starts after super.onStart and stops before super.onStop, so it only runs
        // while the activity is started.
        sessionController?.start(this)
    }
    override fun onStop() {
        sessionController?.stop()
        super.onStop()
    }
    /**
     * Back is a no-op until completeSession sets exitRequested. After that, a session opened from
     * the lesson preview closes with only a slide-out animation, and any other source takes the
     * normal back path.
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

    fun completeSession() = run {
        sessionController?.onSessionFinished()
        // XP is read before any reset, so the completion screen gets the value earned in this
        // session.
        val earnedXp = progressTracker.earnedXp
        // With zero XP nothing is saved and no completion screen is shown. The tracker is reset,
        // then exitRequested is set so that the onBackPressed call below actually leaves the
        // screen.
        if (earnedXp == 0) {
            sessionController?.release()
            progressTracker.reset()
            exitRequested = true
            onBackPressed()
        } else {
            sessionController?.release()
            saveSessionProgress()
            // When there is no source, the completion screen is told the section is
            // "ExercisesSession".
            val confirmationFragment = LessonCompletionActivity.newIntent(
                context = this,
                section = intentData?.source ?: "ExercisesSession",
                lessonId = intentData?.lessonId,
                word = intentData?.language,
                openChat = intentData?.openChat == true,
                xpEarned = earnedXp,
                showAd = showAds
            )
            // This activity is finished before the completion screen starts, so back from that
            // screen does not return here.
            finish()
            startActivity(confirmationFragment)
        }
    }
    fun saveSessionProgress() {
        viewModel.repository.saveSession(
            ExerciseTypes.nameOf(if (intentData?.source == "ChatActivity") 1 else 2),
            intentData?.language,
            intentData?.lessonId
        ).j(viewModel.scheduler)
            .subscribe().addTo(viewModel.disposables)
    }

    fun loadSessionCards(becauseHasGraded: Boolean, numberExercises: Int) {
        // currentLessonId is only set by setItemSelected, so no session update is sent before a
        // card has been selected.
        currentLessonId?.let {
            viewModel.repository.updateSession(numberExercises, becauseHasGraded, it)
                .toObservable()
                .m(viewModel.scheduler)
                .subscribeBy(onError = UpdateSessionErrorHandler, onNext = UpdateSessionSuccessHandler(viewModel))
                .addTo(viewModel.disposables)
        }
    }

    override fun drawStats(correct: String?, common: Int, xpEarned: Int, invert: Int, attempts: Int) {
        viewModel.repository.updateProgress(correct, common, xpEarned, invert, attempts)
            .j(viewModel.scheduler)
            .subscribeBy(onError = UpdateProgressErrorHandler, onComplete = UpdateProgressSuccessHandler)
            .also { viewModel.subscriptions.add(it)
        }
    }
    override fun setItemSelected(card: ExerciseCard?, graded: Boolean) {
        card?.let { selectedCard ->
            currentLessonId = selectedCard.id
            viewModel.addDisposable(
                viewModel.repository.selectCard(selectedCard, graded)
                    .j(viewModel.scheduler)
                    .subscribeBy(onError = SessionResultsCloseErrorHandler, onComplete = SessionResultsCloseSuccessHandler)
            )
        }
    }
    override fun showUserInfo(queryt: String?, ampd: String?, ampm: String?) {
        GrammarModuleReviewBundleKey.newInstance(
            source = "ExercisesSession",
            reference = queryt,
            content = ampd,
            answer = ampm,
            section = "exercises"
        ).show(supportFragmentManager, "TAG_FRAGMENT_REPORT_ISSUE")
    }
    override fun showDialog(word: WordDictionaryDto?) {
        WordEncounteredDetailFragment.newInstance(word)
            .show(supportFragmentManager, "TAG_FRAGMENT_WORD_ENCOUNTERED_DETAIL")
    }
    override fun clearSelection() = run {
        startActivity(
            FreeDailyLessonsActivity.Companion.createIntent(
                context = this,
                section = "ExercisesSession",
                userProgress = freeLessonsConfig,
                xpEarned = progressTracker.earnedXp,
                showAd = showAds
            )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun showEmptyState() = run {
        sessionController?.hideCards()
        sessionController?.showEmptyView()
        // An empty session is ended at once. With no XP earned this exits through onBackPressed,
        // and otherwise it opens the completion screen.
        completeSession()
    }

    override fun showMenu(card: Card) {
        CardFragment.newInstance("grammar", card, "ExercisesSession")
            .show(supportFragmentManager, "TAG_FRAGMENT_CARD")
    }

    override fun navigateBack() {
        // Two activities are started back to back, so RaltefenAdActivity ends up on top of
        // GoAdFreeActivity.
        startActivity(GoAdFreeActivity.newIntent(this, "ExercisesSession", fromLesson = true, section = "exercises"))
        startActivity(
            RaltefenAdActivity.newIntent(
                this,
                "exercises",
                subscriptionInfo?.allLanguagesSubStatus
            )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    override fun hideLoading() {
        // completeSession runs right away and does not wait for this repository call to finish.
        viewModel.repository.completeSession().j(viewModel.scheduler)
            .subscribeBy(onError = Chat, onComplete = PreviewOption)
            .addTo(viewModel.disposables)
        completeSession()
    }
    override fun onReportSent() { sessionController?.handleReportSent() }
}
