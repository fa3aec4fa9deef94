/*
 * Runs a chat lesson screen. It reads the lesson, the user's progress and the intent data from the
 * extras and builds a ChatScreen as chatMvc, which it hands to a ChatPresenter. It also wires in a
 * speech session, a keyboard listener and a ChatViewModel, whose LiveData feeds responses and tags
 * back into chatMvc. Learner input comes either as typed text or as speech (onStartListening, then
 * partial results, then onFinalResult); both paths show the message and send it through chatMvc
 * with a ResponseMethod. isListening is shared state: many callbacks call onChatBoxShown to stop
 * the recognizer while it is set. onClose assigns channelID, which later sends, fetches and issue
 * reports read, and onCreate calls it, so every later callback sees a channel.
 */
package com.raltefen.kaizenlanguages.ui.chat.controller

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.ad.controller.GoAdFreeActivity
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.exercises.grammar.controller.GrammarEncounteredActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity
import com.raltefen.kaizenlanguages.utils.keyboard.KeyboardVisibilityEvent
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView

import chat.ChatMvc
import chat.ChatPresenter
import app.chat2.ChatScreen
import app.chat2.ExerciseListener
import chat.Presenter

import java.io.Serializable

import databinding.ChatBinding

import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import common.KanaPreferences
import app.lesson2.ChatLessonData
import app.lesson2.Response
import app.model.ChatInput

import ads.ViewUtils
import helpers.AppUtils
import app.card.CardFragment
import media.AudioPlayer
import logging.AppLogger
import extensions.ViewExtensions
import app.di.AppComponent
import app.di.ViewModelFactory
import app.dialog.DialogBuilder as AlertDialogs
import keyboardlistener.KeyboardListener
import app.lesson.LessonDto
import pk.RaltefenRemoteSettings
import progress.UserProgress
import app.ui.widgets.ChatBoxListener
import app.model.IntentData
import app.model.KanaInputMode
import chatmodels.ResponseMethod
import app.reportissue.ReportIssueBottomSheet
import app.reportissue.ReportIssueCallback
import analytics.AnalyticsEvent
import app.tracking.AnalyticsTracker
import chatviewmodel.ChatViewModel
import app.chat.feedback.HintTracker
import speech.RecognitionListener
import speech.SpeechSession
import language.Gender

/**
 * Implements the chat box, speech recognition, chat view and issue report listener interfaces.
 * Each callback is routed to chatMvc, the view model, the speech session or another screen.
 */
class ChatActivity :
        RaltefenBaseActivity(),
        ChatBoxListener,
        RecognitionListener,
        ChatMvc.Listener,
        ReportIssueCallback {
    companion object {
        /**
         * channelId and mistakesCount are accepted but not written to the intent; the source screen
         * and the lesson's number go in IntentData. The extra keys here must match the ones read in
         * onCreate.
         */
        fun createIntent(
                context: Context,
                channelId: String?,
                sourceScreen: String?,
                mistakesCount: Int? = null,
                lesson: LessonDto? = null,
                userProgress: UserProgress? = null
        ): Intent {
            // Only the source and the lesson number travel in IntentData; lessonNumber is null
            // when no lesson is given.
            val intentData =
                    IntentData(
                            source = sourceScreen,
                            lessonNumber = lesson?.lessonNumber
                    )

            val intent = Intent(context, ChatActivity::class.java)
            // These three keys are the ones onCreate reads back with getParcelable; lesson and
            // userProgress may be null and then come back as null.
            intent.putExtra("INTENT_DATA", intentData)
            intent.putExtra("CHAT_LESSON", lesson)
            intent.putExtra("USER_PROGRESS", userProgress)

            return intent
        }
    }

    /**
     * Inflated in onCreate; its root is used for the content view and for hiding the keyboard, and
     * the whole binding is passed to ChatScreen.
     */
    private lateinit var binding: ChatBinding

    /**
     * Readable from outside, but assigned only in onCreate; onDestroy sets its listener and
     * callback to null.
     */
    lateinit var audioPlayer: AudioPlayer
        private set


    lateinit var formatter: DateFormatter

    /**
     * The same view as binding.chatBox. Its listener is this activity from onResume until onStop
     * sets it to null.
     */
    lateinit var chatBoxView: ChatBoxView
    /**
     * Registered in onCreate; when the permission is granted, its callback calls onStartListening
     * again.
     */
    private lateinit var audioPermission: ActivityResultLauncher<String>


    lateinit var factory: ViewModelFactory


    /**
     * Created lazily through factory, so factory must be assigned before the first use; onCreate
     * assigns it before the grammar fetch touches the view model.
     */
    private val viewModel: ChatViewModel by viewModels { factory }

    private var lesson: LessonDto? = null
    private var userProgress: UserProgress? = null

    /**
     * onMessageSubmitted sets this to true before hiding the keyboard. The keyboard listener
     * passes it to hideView and then resets it, so it affects only the hide that follows a submit.
     */
    private var textSubmitted: Boolean = false
    private lateinit var chatMvc: ChatMvc
    private lateinit var sharedPrefs: AppPreferences
    private lateinit var remoteConfigManager: RaltefenRemoteSettings
    private lateinit var presenter: Presenter
    /**
     * Updated by the keyboard listener; onBackPressed and onChatAreaClicked branch on it.
     */
    private var keyboardVisible: Boolean = false

    /**
     * Assigned only in onClose. Reading it earlier throws UninitializedPropertyAccessException,
     * which the onClose call in onCreate prevents.
     */
    private lateinit var channelID: String
    private var sourceScreen: String? = null

    /**
     * Set to true in onStartListening once the recognizer has started. It is cleared by
     * onFinalResult, onChatBoxShown, onError and onStopped.
     */
    var isListening: Boolean = false
    private lateinit var speechManager: SpeechSession

    private var hasPendingNudge: Boolean = false

    lateinit var analytics: AnalyticsTracker
    private lateinit var mResources: Resources

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the component is not an AppComponent. Every service below comes from
        // it.
        val appComponent = AppUtils.getAppComponent(this) as AppComponent
        speechManager = appComponent.speechManager
        factory = appComponent.viewModelFactory.get()

        sharedPrefs = appComponent.sharedPrefs()
        remoteConfigManager = appComponent.remoteConfigManager
        audioPlayer = appComponent.audioPlayer
        formatter = appComponent.formatter
        analytics = appComponent.getAnalytics()

        presenter = ChatPresenter()
        mResources = appComponent.resources

        binding = ChatBinding.inflate(layoutInflater)

        setContentView(binding.root)
        ViewExtensions.setSystemDarkTheme(binding.root)
        chatBoxView = binding.chatBox

        // With no extras at all, lesson, userProgress and intentData all stay null.
        val extras = intent.extras
        lesson = extras?.getParcelable<LessonDto>("CHAT_LESSON")
        userProgress = extras?.getParcelable<UserProgress>("USER_PROGRESS")
        val intentData = extras?.getParcelable<IntentData>("INTENT_DATA")
        sourceScreen = intentData?.source
        chatMvc =
                ChatScreen(
                        prefs = sharedPrefs,
                        analytics = analytics,
                        remoteConfigManager = remoteConfigManager,
                        binding = binding,
                        chatBoxDelegate = chatBoxView,
                        activity = this,
                        lesson = lesson,
                        userProgress = userProgress,
                        intentData = intentData,
                        audioPlayer = audioPlayer,
                        resources = mResources
                )

        // chatMvc is initialized and its views set up before the presenter gets it as its view.
        chatMvc.initialize()
        chatMvc.setupViews()

        (presenter as ChatPresenter).view = chatMvc
        // Receives this activity, which implements RecognitionListener.
        speechManager.initialize(this)

        val keyboardVisibilityEventListener =
                object : KeyboardListener {
                    // While the recognizer runs, opening the keyboard stops it first. The tutor
                    // selector collapses on every change, the chat box follows the keyboard, and
                    // the submit flag is consumed.
                    override fun onKeyboardVisible(isVisible: Boolean) {
                        keyboardVisible = isVisible
                        if (keyboardVisible) {
                            if (isListening) {
                                onChatBoxShown()
                            }
                        }
                        chatMvc.collapseTutorSelector()

                        if (keyboardVisible) {
                            chatBoxView.showView()
                        } else {
                            chatBoxView.hideView(textSubmitted)
                        }
                        textSubmitted = false
                    }
                }
                        .apply {
                            // apply registers the new listener object as soon as it is created.
                            KeyboardVisibilityEvent.setEventListener(
                                    this@ChatActivity,
                                    this@ChatActivity,
                                    this
                            )
                        }

        // The Activity Result API requires this registration before the activity is started, which
        // is why it happens in onCreate. A denial does nothing.
        audioPermission =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    isGranted ->
                    if (isGranted) {
                        onStartListening()
                    }
                }

        // With no stored value the default is false, so the grammar blobs are fetched.
        val alreadySeen = sharedPrefs.getBoolean("LESSON_FEEDBACK_SEEN", false)
        if (!alreadySeen) {
            viewModel.getGrammarChatBlobs(lesson?.lessonId)
        }

        // Opens the first channel: it sets channelID and starts the image URL and lesson fetches.
        onClose()


        // The observer is bound to this activity's lifecycle; each response the view model emits
        // is shown by chatMvc.
        viewModel.chatResponse.observe(this) {
            response ->
            chatMvc.showResponse(response)
        }
    }

    /**
     * Releases the speech session and sets the audio player's listener and callback to null after
     * the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        speechManager.destroy()
        audioPlayer.listener = null
        audioPlayer.callback = null
    }

    /**
     * Hides an open keyboard first, then asks for confirmation. Leave clears HintTracker and logs
     * the completion event before navigating; cancel only dismisses the dialog.
     */
    override fun onBackPressed() {
        if (keyboardVisible) {
            ViewUtils.hideKeyboard(this.binding.root)
        }
        AlertDialogs(
                this,
                null,
                R.string.chat_alert_title,
                null,
                getString(R.string.chat_alert_leave),
                getString(R.string.chat_alert_cancel),
                { d: DialogInterface ->
                    HintTracker.items.clear()
                    analytics.logEvent(AnalyticsEvent.chatConversationCompleted)
                    // Opened from a lesson preview: go back to the main screen with the lesson
                    if (sourceScreen == "LessonPreviewFragment") {
                        d.dismiss()
                        // MainActivity receives the lesson under the same "CHAT_LESSON" key that
                        // this screen reads, with the flag value added as given.
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("CHAT_LESSON", lesson)
                        intent.addFlags(335577088)
                        startActivity(intent)
                        overridePendingTransition(
                                R.anim.slide_in_left_secondary,
                                R.anim.slide_out_right_secondary
                        )
                    } else {
                        // For every other source, the activity finishes and then passes the back
                        // press on to the dispatcher.
                        d.dismiss()
                        finish()
                        onBackPressedDispatcher.onBackPressed()
                    }
                },
                { d: DialogInterface -> d.dismiss() },
                null,
                null
        )
                .show()
    }

    override fun onResume() {
        super.onResume()
        // Removing the observers before observing again keeps repeated onResume calls from
        // stacking tag observers.
        viewModel.observeTagsAssigned()
        viewModel.tags.removeObservers(this)
        viewModel.tags.observe(this) {
            tags ->
            chatMvc.onTagsUpdated(tags)
        }

        chatBoxView.listener = this
        chatMvc.resume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the stop and release calls on chatMvc in onStop.
        chatMvc.attach(this)
    }

    override fun onStop() {
        super.onStop()
        // Stops both the audio player and chatMvc's audio, detaches the chat box listener, then
        // stops and releases chatMvc.
        audioPlayer.stop()
        chatMvc.stopAudio()
        chatBoxView.listener = null
        chatMvc.stop()
        chatMvc.release()
    }


    /**
     * Both accessors return lateinit fields, so they work only after onCreate.
     */
    fun getSharedPrefs(): AppPreferences = sharedPrefs

    fun getSpeechManager(): SpeechSession = speechManager


    /**
     * Each time focus returns, the stored active character set is applied to chatMvc and to the
     * chat box; a null value changes nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val tutorFocus = KanaPreferences.getActiveCharacterSet(sharedPrefs)
            if (tutorFocus != null) {
                onLessonSelected(tutorFocus)
                chatBoxView.setJapaneseActiveCharacterSet(tutorFocus)
            }
        }
    }

    override fun onClose() {
        // Every (re)start of the chat runs on a fresh channel ID
        channelID = formatter.currentDateTime()
        chatMvc.showMessage(channelID)

        // The image URL is fetched only when the lesson and its id are both non-null; the id is
        // lowercased, and tutorId may be null.
        lesson?.lessonId?.lowercase()?.let {
            lessonId ->
            viewModel.fetchImagePresignedUrl(
                    lessonId = lessonId,
                    channelId = channelID,
                    tutorId = lesson?.tutorId,
            )
        }
        // The lesson fetch needs both lesson and userProgress. hideProgress and scrollToBottom run
        // right after the request is made, not when it returns.
        lesson?.let {
            lesson ->
            userProgress?.let {
                userProgress ->
                viewModel.fetchLesson(
                        channelId = channelID,
                        lessonId = lesson.lessonId.lowercase(),
                        gender = userProgress.genderIdentity
                )
                chatMvc.hideProgress()
                chatMvc.scrollToBottom()
            }
        }
    }


    /**
     * Without RECORD_AUDIO, this launches the permission request and returns. On a grant the
     * launcher calls this method again, and the second pass reaches the recognizer.
     */
    override fun onStartListening() {

        AppLogger.log(" onStartListening ")
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED
        ) {
            audioPermission.launch(Manifest.permission.RECORD_AUDIO)

            return
        }

        analytics.logEvent(AnalyticsEvent.chatMicButtonPressed)
        // Playback stops before the recognizer starts.
        audioPlayer.stop()
        chatMvc.stopAudio()

        chatBoxView.startListeningAnimation()

        speechManager.startListening()

        isListening = true
        AppUtils.vibrate(this, 150L)
    }

    override fun onPartialResult(text: String) {
        chatBoxView.setPartialResults(text)
    }

    /**
     * Clears the flag, then shows the text and sends it as CHAT_VOICE, the same pair of calls
     * onMessageSubmitted makes with CHAT_TEXT.
     */
    override fun onFinalResult(text: String) {

        isListening = false
        chatMvc.showUserMessage(
                speechResult = text,
                inputMethodUsed = ResponseMethod.CHAT_VOICE,
        )

        chatMvc.sendUserMessage(
                sentence = text,
                inputMethodUsed = ResponseMethod.CHAT_VOICE
        )
    }

    override fun onLessonSelected(tutor: KanaInputMode) {
        chatMvc.stopAudio()
        chatMvc.setCharacterSet(tutor)
    }

    /**
     * Stops the recognizer if it is running, then opens GrammarEncounteredActivity. The cast to
     * Serializable? selects that putExtra overload for the null value.
     */
    override fun onRetry() {
        if (isListening) {
            onChatBoxShown()
        }

        val intent = Intent(this, GrammarEncounteredActivity::class.java)
        intent.putExtra("GRAMMAR_ENCOUNTERED_PARAM", null as Serializable?)
        intent.putExtra("SOURCE_PARAM", "ChatActivity")
        startActivity(intent)
    }


    /**
     * The four card callbacks differ only in which card id they match: the item's mainCardId or
     * the cardId argument. If cards is null or has no match, find gives null and the fragment gets
     * null cardData.
     */
    override fun onItemAdded(correction: Response.Correction) {
        CardFragment.newInstance(
                        cardType = correction.cardType,
                        cardData = correction.cards?.find { it.cardId == correction.mainCardId },
                        "ChatActivity"
                )
                .show(supportFragmentManager, "TAG_FRAGMENT_CARD")
    }

    override fun onChatAreaClicked() {
        if (!keyboardVisible) {
            chatMvc.showChatInput()
        }
    }

    override fun onHintRequested() {
        chatMvc.showHint()
    }

    override fun onSkipRequested() {
        chatMvc.skipExercise()
    }

    /**
     * Copies the progress with the new gender and saves it. When userProgress is null it stays
     * null and nothing is saved. Later fetches and sends use the copy.
     */
    override fun onStateChanged(gender: Gender) {
        userProgress = userProgress?.copy(genderIdentity = gender.value)
        userProgress?.let {

            viewModel.updateUserProgress(it)
        }
    }

    /**
     * Hides the menu and the nudge, and stops the recognizer if it is running.
     */
    override fun onChatBoxHidden() {
        chatMvc.hideMenu()
        chatMvc.hideNudge()
        if (isListening) {
            onChatBoxShown()
        }
    }

    /**
     * Same stop-if-listening step as the other dismiss callbacks, here closing the menu and the
     * skip dialog.
     */
    override fun onOverlayClicked() {
        chatMvc.hideMenu()
        chatMvc.hideSkipDialog()
        if (isListening) {
            onChatBoxShown()
        }
    }

    /**
     * Hides the nudge and the skip dialog before stopping the recognizer.
     */
    override fun onHeaderClicked() {
        chatMvc.hideNudge()
        chatMvc.hideSkipDialog()
        if (isListening) {
            onChatBoxShown()
        }
    }

    /**
     * Used throughout as the stop-listening step: it vibrates, clears the flag, then stops the
     * speech session.
     */
    override fun onChatBoxShown() {
        AppUtils.vibrate(this, 150L)
        isListening = false

        speechManager.stopListening()
    }

    /**
     * Shows the overlay and stops any listening before the menu opens.
     */
    override fun onSpeakClicked() {
        chatMvc.setOverlayVisible(true)

        if (isListening) {
            onChatBoxShown()
        }

        chatMvc.openMenu()
    }

    /**
     * Logs the translation event and stops audio before toggling translations on or off.
     */
    override fun onKeyboardVisibilityChanged(show: Boolean) {
        analytics.logEvent(AnalyticsEvent.chatTranslationButtonPressed)
        chatMvc.stopAudio()
        chatMvc.toggleTranslation(show)
    }


    override fun onAnswerSubmitted(cardId: String, correction: Response.Correction) {
        CardFragment.newInstance(
                        cardType = correction.cardType,
                        cardData = correction.cards?.find { it.cardId == cardId },
                        "ChatActivity"
                )
                .show(supportFragmentManager, "TAG_FRAGMENT_CARD")
    }

    override fun onWordAnswered(cardId: String, instruction: Response.Instruction) {
        CardFragment.newInstance(
                        cardType = instruction.cardType,
                        cardData = instruction.cards?.find { it.cardId == cardId },
                        "ChatActivity"
                )
                .show(supportFragmentManager, "TAG_FRAGMENT_CARD")
    }

    override fun onInstructionShown(instruction: Response.Instruction) {
        CardFragment.newInstance(
                        cardType = instruction.cardType,
                        cardData = instruction.cards?.find { it.cardId == instruction.mainCardId },
                        "ChatActivity"
                )
                .show(supportFragmentManager, "TAG_FRAGMENT_CARD")
    }

    override fun onGoAdFreeClicked() {
        startActivity(
                GoAdFreeActivity.createIntent(
                        this,
                        "ChatActivity",
                        lesson,
                        section = "lessons", subscriptionStatus = null
                )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * The source falls back to "ChatActivity" when none was passed in. The activity finishes
     * before the completion screen starts.
     */
    override fun onLessonCompleted(result: ChatLessonData) {
        HintTracker.items.clear()
        val source = sourceScreen ?: "ChatActivity"
        val intent =
                LessonCompletionActivity.newIntent(
                        this,
                        source,
                        lesson?.lessonId?.lowercase(),
                        lesson?.tutorId,
                        "ChatActivity",
                        chatLessonData = result
                )
        finish()
        startActivity(intent)
    }

    /**
     * Without a lesson or user progress, no message is sent to the view model. The message goes
     * out with the current channelID.
     */
    override fun onSendMessage(message: String, responseMethod: ResponseMethod) {
        lesson?.let {
            lesson ->
            userProgress?.let {
                userProgress ->
                chatMvc.hideProgress()
                chatMvc.scrollToBottom()
                viewModel.sendMessage(
                        channelId = channelID,
                        lesson = lesson,
                        userProgress = userProgress,
                        message = message,
                        responseMethod = responseMethod
                )
            }
        }
    }

    override fun onSubscribeClicked() {
        startActivity(SubscribePreviewActivity.createIntent(this, "ChatMenu"))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * The report sheet gets the current channelID and the lesson's ids (either may be null); the
     * menu closes after the sheet is shown.
     */
    override fun onSelect() {

        val reportIssueDialog =
                ReportIssueBottomSheet.newInstance(
                        lesson?.tutorId,
                        lesson?.lessonId,
                        channelID,
                        "ChatActivity",
                        section = "lessons",
                )
        reportIssueDialog.show(supportFragmentManager, "TAG_FRAGMENT_REPORT_ISSUE")


        chatMvc.closeMenu()
    }

    override fun onMessageSubmitted(text: String) {
        chatMvc.showUserMessage(
                speechResult = text,
                inputMethodUsed = ResponseMethod.CHAT_TEXT
        )

        chatMvc.sendUserMessage(
                sentence = text,
                inputMethodUsed = ResponseMethod.CHAT_TEXT
        )

        // Set before the keyboard is hidden, so that the keyboard listener sees it on the hide
        // this submit causes.
        textSubmitted = true
        ViewUtils.hideKeyboard(this.binding.root)
    }

    /**
     * These overrides forward to the matching methods above.
     */
    override fun onChoiceSelected(data: ChatLessonData) = onLessonCompleted(data)

    override fun onItemCompleted(instruction: Response.Instruction) = onInstructionShown(instruction)

    override fun onBackRequested() = onBackPressed()

    override fun onFinish() = finish()

    override fun onStart2() = onStartListening()

    /** The nudge was tapped: it goes, and the learner can answer. */
    override fun onNextStep() {
        chatMvc.hideNudge()
        onChatAreaClicked()
    }

    /** The chat plays audio: the microphone stops, so that it doesn't hear it. */
    override fun onAudioRequested(text: String, input: ChatInput) {
        if (isListening) {
            onChatBoxShown()
        }
    }

    /**
     * Both only clear the flag; unlike onChatBoxShown, they don't call stopListening.
     */
    override fun onError() {
        isListening = false
    }

    override fun onStopped() {
        isListening = false
    }

    /**
     * A sent report closes the chat menu.
     */
    override fun onReportSent() = chatMvc.closeMenu()
}
