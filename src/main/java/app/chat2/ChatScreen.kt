/*
 * Implements the view side of ChatMvc on a ChatBinding. initialize builds the conversation list
 * and the horizontal hints row, setupViews wires each control to the attached listener or to a
 * helper action, and resume reapplies the stored character set and translation setting. Turns
 * arrive through showResponse and go into messages, which is copied into the adapter after every
 * change. The counters gathered along the way go into the ChatLessonData that endConversation
 * posts once. initialize must run before anything else touches the adapters.
 */
package app.chat2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatAdapter2
import app.chat.ChatMessageAdapter
import app.lesson.LessonDto
import app.listeners.PlacementNextClickListener
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.ChatLessonData
import app.lesson2.ChatMessage
import app.lesson2.ChatTuple
import app.lesson2.Nudge
import app.lesson2.Response
import app.model.ChatInput
import app.model.IntentData
import app.model.KanaInputMode
import app.model.Result
import app.model.Signal
import app.tracking.AnalyticsTracker
import chat.ChatMvc
import chatmodels.ResponseMethod
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView
import databinding.ChatBinding
import extensions.hide
import extensions.show
import media.AudioPlayer
import pk.RaltefenRemoteSettings
import progress.UserProgress
import java.util.UUID

/**
 * The chat lesson's view: the conversation with the tutor, the tutor's hints (suggestion, instruction and
 * correction), the chat box, the menu and the banners; it tells its screen what the learner does.
 */
class ChatScreen(
    prefs: AppPreferences,
    val analytics: AnalyticsTracker,
    val remoteConfigManager: RaltefenRemoteSettings,
    @JvmField val binding: ChatBinding,
    val chatBoxDelegate: ChatBoxView,
    @JvmField val activity: Activity,
    val lesson: LessonDto?,
    userProgress: UserProgress?,
    val intentData: IntentData?,
    val audioPlayer: AudioPlayer,
    val resources: Resources,
) : ChatMvc {
    @JvmField val userPrefs: AppPreferences = prefs
    /**
     * Set by attach and cleared by release. Every call through it is null-safe, so events after
     * release are simply dropped.
     */
    @JvmField var listener: ChatMvc.Listener? = null
    /**
     * All delayed UI work goes through this handler, so stop can cancel it with one call.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /** The conversation so far: the tutor's turns and the learner's replies, in order. */
    @JvmField val messages: MutableList<ChatMessage> = mutableListOf()

    /** Turns that came while the hints or the menu covered the chat; they show once those close. */
    val pendingMessages: MutableList<ChatTuple> = mutableListOf()
    /**
     * The last nudge received, kept after it has been shown or scheduled.
     */
    var pendingNudge: Nudge? = null

    /** The tutor's latest suggestion, instruction and correction. */
    var suggestionItems: List<Response> = emptyList()
    var learnerProfile: UserProgress? = userProgress
    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var genderButton: TextView
    var speakingPosition = -1

    // What the lesson's result counts
    var hintCount = 0
    var skipCount = 0
    var promptCount = 0
    var responseCount = 0
    var micMessagesCount = 0
    var keyboardMessagesCount = 0
    var correctionsCount = 0
    var fallbacksCount = 0
    var hintsOpenedCount = 0

    /**
     * Empty until showMessage passes the channel; the lesson's result carries whatever it holds at
     * that moment.
     */
    private var channelId = ""
    /**
     * Set again by resetChat, so the result's start time is that of the latest restart.
     */
    private var timeStarted = System.currentTimeMillis()
    /**
     * Makes endConversation run once per screen; resetChat does not clear it.
     */
    private var ended = false
    /**
     * Created in initialize, along with the hints adapter; any method below that uses them throws
     * if initialize has not run.
     */
    private lateinit var messagesAdapter: ChatMessageAdapter
    private lateinit var hintsAdapter: ChatAdapter2

    override fun initialize() {
        // A tutor's message that starts to speak takes the skip dialog away.
        messagesAdapter = ChatMessageAdapter(
            userPrefs, audioPlayer, NullGuardAction(this), RefreshAction(this), ValidateOwnerAction(this),
            PrepareAction(this), SetStepIndexFunction(this),
        )
        binding.chatMessagesRv.layoutManager = LinearLayoutManager(activity)
        binding.chatMessagesRv.adapter = messagesAdapter
        // The list is diffed off the main thread: a new row is scrolled to once it is in.
        messagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scrollToBottom2()
        })
        hintsAdapter = ChatAdapter2(
            audioPlayer, ToggleCallback(this), ItemCompletedFunction(this), WordAnsweredFunction(this),
            AnswerSubmittedFunction(this), ItemAddedFunction(this), ReloadAction(this), NullCheckAction(this),
        )
        binding.chatSicRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.chatSicRv.adapter = hintsAdapter
    }

    override fun setupViews() {
        genderButton = binding.chatMenuGender
        // Only a profile whose genderIdentity is exactly feminine gets the feminine label; a null
        // profile or any other value shows masculine.
        genderButton.text = resources.getString(
            if (learnerProfile?.genderIdentity == "feminine") R.string.chat_menu_gender_feminine else R.string.chat_menu_gender_masculine
        )
        // The tutor's voice switches between masculine and feminine, and the chat starts again.
        genderButton.setOnClickListener(PlacementNextClickListener(this, 1))
        binding.chatSubtitle.text = buildSubtitle()
        binding.chatTitle.text = lesson?.tutorName
        binding.chatBackButton.setOnClickListener(ClickListener(this, 0))
        binding.chatHeader.setOnClickListener { listener?.onHeaderClicked() }
        binding.chatMessagesRv.setOnClickListener { listener?.onChatAreaClicked() }
        binding.chatTransparentScreenOverlay.setOnClickListener { listener?.onOverlayClicked() }
        binding.chatNudge.setOnClickListener { NextStepAction(this)() }
        binding.chatSkipButton.setOnClickListener { SkipAction(this)() }
        binding.chatMenuButton.setOnClickListener {
            // Toggles the menu, and the overlay then takes the menu's new visibility.
            binding.chatMenu.isVisible = !binding.chatMenu.isVisible
            setOverlayVisible(binding.chatMenu.isVisible)
        }
        binding.chatMenuReportIssue.setOnClickListener { listener?.onSelect() }
        binding.chatMenuSubscribe.setOnClickListener { listener?.onSubscribeClicked() }
        binding.chatMenuGoAdFree.setOnClickListener { listener?.onGoAdFreeClicked() }
        // The environments are for testing the lessons, so release builds don't offer them.
        val testing = !resources.getBoolean(R.bool.is_prod)
        listOf(binding.chatMenuAgentEnvironment, binding.chatMenuCardEnvironment, binding.chatMenuDataEnvironment).forEach { it.isVisible = testing }
        // Each environment button gets two environment names and its own view.
        binding.chatMenuAgentEnvironment.setOnClickListener(AgentEnvironmentClickListener(this, "draft", "production", binding.chatMenuAgentEnvironment))
        binding.chatMenuCardEnvironment.setOnClickListener(CardEnvironmentClickListener(this, "staging", "production", binding.chatMenuCardEnvironment))
        binding.chatMenuDataEnvironment.setOnClickListener(DataEnvironmentClickListener(this, "staging", "production", binding.chatMenuDataEnvironment))
        chatBoxDelegate.micListener = { listener?.onStartListening() }
        chatBoxDelegate.setupClickListeners()
    }

    override fun attach(listener: ChatMvc.Listener) {
        this.listener = listener
    }

    override fun release() {
        listener = null
    }

    override fun resume() = onResume()

    /** Shows the chat as the learner's settings have it now: the character set and the translations. */
    fun onResume() {
        chatBoxDelegate.setupLanguageViews()
        // The stored index is matched against each mode's index. If none matches, nothing is
        // applied or saved and the current set stays.
        KanaInputMode.entries.firstOrNull { it.index == userPrefs.getInt("ACTIVE_TARGET_CHAR_SET") }?.let { setCharacterSet(it) }
        // Translations show unless they were turned off, since the default here is true.
        toggleTranslation(userPrefs.getBoolean("TRANSLATION_ON", true))
    }

    override fun stop() {
        // Drops every posted or delayed task alike: pending banner hides, a scheduled lesson end
        // and a result post that has not yet run.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun stopAudio() = audioPlayer.stop()

    override fun showResponse(response: Result<ChatTuple>) {
        // While the overlay is visible, a successful turn is queued rather than shown; otherwise
        // it is shown at once.
        when (response) {
            is Result.Success ->
                if (binding.chatTransparentScreenOverlay.isVisible) pendingMessages.add(response.data) else onMessageReceived(response.data)
            is Result.Error -> {
                hideProgress()
                // An error without formatted text shows the generic unknown-error string.
                showBanner(response.formattedError ?: resources.getString(R.string.unknown_error_message))
            }
            is Result.Loading -> binding.chatProgress.show()
        }
    }

    /** A turn of the conversation: the tutor's messages, the learner's reply as received, the hints and a nudge. */
    fun onMessageReceived(tuple: ChatTuple) {
        // A turn replayed from the queue is removed first so it is not queued twice; for a fresh
        // turn this changes nothing.
        pendingMessages.remove(tuple)
        tuple.component1?.let { (responses, sent) ->
            if (sent is ChatMessage.Sent) {
                // The reply as the backend got it takes the place of the one shown while it was sent.
                val shown = messages.indexOfFirst { it is ChatMessage.Sent && it.isTemporary && it.text?.trim() == sent.text?.trim() }
                // Only the first temporary Sent with the same trimmed text is replaced and marked
                // animated; a shown "hello" matches the server's "hello ", for example. With no
                // match, the server's copy is appended.
                if (shown >= 0) messages[shown] = sent.copy(animated = true) else messages.add(sent)
            }
            // Counts each response typed fallback, accumulating across all turns of the lesson.
            fallbacksCount += responses.count { it.responseType == "fallback" }
            messages.addAll(responses)
        }
        // Each turn's hints replace the previous ones outright, and the whole hints row is
        // redrawn.
        tuple.component2?.let { items ->
            correctionsCount += items.count { it is Response.Correction }
            suggestionItems = items
            hintsAdapter.items = items
            hintsAdapter.notifyDataSetChanged()
            chatBoxDelegate.showSuggestionGlow()
        }
        tuple.component3?.let { nudge ->
            pendingNudge = nudge
            // The last turn is left on screen a moment before the lesson ends.
            if (nudge.messageType == "nudge_completion") mainHandler.postDelayed({ ShowContentAction(this)() }, 2000L)
            else showNudge(nudge)
        }
        // Each submission is a copy, so the list the adapter diffs is a snapshot that later edits
        // to messages cannot change.
        messagesAdapter.submitList(messages.toList())
        hideProgress()
        scrollToBottom()
    }

    /** The lesson is over: its result goes to the screen. */
    fun endConversation() {
        if (ended) return
        ended = true
        // The message total is mic plus keyboard, so 3 spoken and 2 typed give 5. Start and end
        // are epoch milliseconds as strings, and the source falls back to ChatActivity.
        val result = ChatLessonData(
            channelId, learnerProfile?.genderIdentity, timeStarted.toString(), System.currentTimeMillis().toString(),
            intentData?.source ?: "ChatActivity", micMessagesCount, keyboardMessagesCount,
            micMessagesCount + keyboardMessagesCount, correctionsCount, fallbacksCount, hintsOpenedCount, 0,
            promptCount, responseCount, hintCount, skipCount,
        )
        // Posted rather than run directly, so it runs on the main thread after the current work,
        // and a stop before then drops it.
        mainHandler.post(DispatchRunnable(this, result))
    }

    /** The conversation's channel: kept for the lesson's result, and shown in builds for testing the lessons. */
    override fun showMessage(message: String) {
        channelId = message
        if (!resources.getBoolean(R.bool.is_prod)) showBanner(message)
    }

    private fun showBanner(message: String) {
        binding.chatMessageBanner.text = message
        binding.chatMessageBanner.show()
        // Each call schedules its own hide, so a banner shown 1.5 s after another is hidden 0.5 s
        // later, when the first timer fires.
        mainHandler.postDelayed({ binding.chatMessageBanner.hide() }, 2000L)
    }

    /**
     * Shows the learner's message at once, before the backend answers; onMessageReceived later
     * swaps a temporary Sent with the same trimmed text for the server's copy.
     */
    override fun showUserMessage(speechResult: String, inputMethodUsed: ResponseMethod) {
        // Only CHAT_VOICE counts as a mic message; every other input method counts as typed.
        if (inputMethodUsed == ResponseMethod.CHAT_VOICE) micMessagesCount++ else keyboardMessagesCount++
        messages.add(ChatMessage.Sent(UUID.randomUUID().toString(), "response", true, speechResult, false))
        messagesAdapter.submitList(messages.toList())
        // Sending closes the hints row through hideMenu.
        hideMenu()
        scrollToBottom()
    }

    override fun sendUserMessage(sentence: String, inputMethodUsed: ResponseMethod) {
        listener?.onSendMessage(sentence, inputMethodUsed)
    }

    /** Plays the suggestion's audio for the learner, after the screen has stopped listening. */
    fun playAudioForType(text: String, input: ChatInput) {
        listener?.onAudioRequested(text, input)
        // The audio comes from the last Suggestion among the current hints; if there is none, or
        // it has no audio, nothing plays.
        suggestionItems.filterIsInstance<Response.Suggestion>().lastOrNull()?.suggestionAudio?.let { audioPlayer.play(it) }
    }

    /** Answers with the given text, as if the learner had typed it. */
    fun playAnswerAudio(text: String, input: ChatInput) {
        // Counted as a typed message, then sent through the listener like one.
        showUserMessage(text, ResponseMethod.CHAT_TEXT)
        sendUserMessage(text, ResponseMethod.CHAT_TEXT)
    }

    /** The tutor's name and the lesson, with the lesson agent's environment when it isn't production. */
    fun buildSubtitle(): String {
        val number = lesson?.let { resources.getString(R.string.lesson_number, it.lessonNumber.toString()) }
        // Production is left out, as are a missing lesson and tutor name. For example, tutor,
        // lesson 3 and draft join as the tutor's name, the lesson_number string for 3, then draft,
        // separated by " · ".
        val environment = LessonTextHelper.helpers.getAgentEnvironment(userPrefs, activity).takeIf { it != "production" }
        return listOfNotNull(lesson?.tutorName, number, environment).joinToString(" · ")
    }

    /** Starts the lesson over on a new channel (after its tutor voice or environment changed). */
    fun resetChat() {
        // Everything shown locally is emptied before the listener hears onClose, so nothing of the
        // old conversation stays on screen.
        messages.clear()
        pendingMessages.clear()
        suggestionItems = emptyList()
        hintsAdapter.items = emptyList()
        hintsAdapter.notifyDataSetChanged()
        messagesAdapter.submitList(emptyList())
        timeStarted = System.currentTimeMillis()
        // closeMenu also runs ShowContentAction when the hints row is already hidden.
        closeMenu()
        listener?.onClose()
    }

    override fun onTagsUpdated(signal: Signal) {
        // The banner shows only for StopSignal and is hidden for any other signal, whatever text
        // it holds.
        binding.chatMessageBanner.isVisible = signal == Signal.StopSignal
    }

    override fun hideProgress() = binding.chatProgress.hide()

    override fun scrollToBottom() = scrollToBottom2()

    fun scrollToBottom2() {
        // Posted to the list rather than run at once; the position is read from messages when it
        // runs, and with fewer than two messages nothing scrolls.
        binding.chatMessagesRv.post {
            if (messages.size > 1) binding.chatMessagesRv.scrollToPosition(messages.size - 1)
        }
    }

    override fun setCharacterSet(mode: KanaInputMode) {
        // Saved first, so onResume restores the same set next time.
        userPrefs.putInt("ACTIVE_TARGET_CHAR_SET", mode.index)
        // Only tutor responses carry the toggle, so sent messages are left alone; both lists are
        // then redrawn in full.
        messages.filterIsInstance<ChatMessage.Response>().forEach { it.charactersToggle = mode.index }
        suggestionItems.forEach { it.setCharactersToggle(mode.index) }
        messagesAdapter.notifyDataSetChanged()
        hintsAdapter.notifyDataSetChanged()
    }

    override fun toggleTranslation(show: Boolean) {
        // Unlike setCharacterSet, this writes no preference.
        messages.filterIsInstance<ChatMessage.Response>().forEach { it.translateToggle = show }
        messagesAdapter.notifyDataSetChanged()
    }

    override fun showChatInput() {
        // A chat box without that EditText ends the call with no keyboard shown.
        val input = chatBoxDelegate.findViewById<EditText>(R.id.chat_box_edt) ?: return
        input.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The learner tapped the tutor's suggestion: the skip dialog offers to send it as the answer. */
    override fun showHint() = showSkipDialog()

    /** Skips the turn: the suggestion is played and given as the learner's answer. */
    override fun skipExercise() {
        hideSkipDialog()
        SkipPromptAction(this)()
    }

    override fun openMenu() {
        // Counts every opening, so the same hints opened twice count as two.
        hintsOpenedCount++
        binding.chatSicRv.show()
        setOverlayVisible(true)
        chatBoxDelegate.hideSuggestionGlow()
    }

    /** The hints close; what came meanwhile shows (or the lesson ends). */
    override fun hideMenu() {
        binding.chatSicRv.hide()
        // Runs only when the overlay is up and the menu is shut; with the menu still open, the
        // overlay stays for it.
        if (binding.chatTransparentScreenOverlay.isVisible && !binding.chatMenu.isVisible) ShowContentAction(this)()
    }

    override fun closeMenu() {
        binding.chatMenu.hide()
        // ShowContentAction runs only if the hints row is also closed.
        if (!binding.chatSicRv.isVisible) ShowContentAction(this)()
    }

    override fun collapseTutorSelector() = closeMenu()

    override fun setOverlayVisible(visible: Boolean) {
        binding.chatTransparentScreenOverlay.isVisible = visible
    }

    fun showNudge(nudge: Nudge) {
        binding.chatNudge.text = nudge.text
        // The text is set before the view shows, so the nudge never appears with the previous
        // text.
        binding.chatNudge.show()
    }

    override fun hideNudge() = binding.chatNudge.hide()

    fun showSkipDialog() = binding.chatSkipDialog.show()

    override fun hideSkipDialog() = binding.chatSkipDialog.hide()
}
