/*
 * Drives one exercise session on screen. setItems stacks a batch's cards and remembers the batch
 * after it. Each Continue or Listen press hands the top card to SessionButtonsRunnable and
 * SessionViewUpdater, then recounts the stack to move the progress bar. When the stack empties,
 * onBatchFinished reports the batch number to ExerciseProgressTracker, increments
 * AppConstants.batchNumber and shows the remembered batch, or else the one saved in AppConstants.
 * Cards call back through the listener interfaces implemented here; the answered flag lets only
 * the first answer count until resetAnswerState clears it.
 */
package app.exercise.session

import analytics.AnalyticsEvent
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.audio.AudioToTargetView
import app.audio.FlashcardsView
import app.audio.SentenceBuilderView
import app.audio.TargetToAudioView
import app.audio.TextMessageView
import app.content.ExerciseCard
import app.content.WordDictionaryDto
import app.lesson.completion.LessonClickListener
import app.lesson.completion.ViewClickListener
import app.lesson2.Card
import app.model.IntentData
import app.tasks.UiTaskRunnable
import app.tracking.AnalyticsTracker
import app.user.SharedUser
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.exercises.StackLayout
import app.constants.AppConstants
import databinding.ActivityExercisesSessionBinding
import extensions.hide
import extensions.show
import pk.RaltefenRemoteSettings
import tracking.ExerciseProgressTracker

/**
 * The exercise session's cards. A batch's cards are stacked with the first on top; each card is
 * answered (Check for the cards that need it), then Continue takes it away and the next one comes
 * up. When a batch is done its number goes to the progress tracker, whose listener sends the
 * batch's results and keeps the batch that comes after the next one; the session goes on with the
 * next batch, and ends ([ListView.showEmptyState]) when no cards are left. Answers, progress,
 * reports, words and grammar cards go to [listener], the session screen.
 */
class ExercisesSessionPresenter(
    @JvmField val binding: ActivityExercisesSessionBinding,
    @JvmField var listener: ListView?,
    @JvmField val analytics: AnalyticsTracker,
    private val intentData: IntentData?,
    private val remoteSettings: RaltefenRemoteSettings
) : ListPresenter, FlashcardsView.Listener, AudioToTargetView.Listener, TargetToAudioView.Listener,
    SentenceBuilderView.SentenceBuilderListener, TextMessageView.FillTheGapListener {

    /**
     * The same object that this class calls directly as ExerciseProgressTracker, exposed for other
     * callers.
     */
    @JvmField
    val eventTracker = ExerciseProgressTracker

    /** The stack of cards; the top card is its last child. */
    @JvmField
    val exercisesContainer: StackLayout = binding.exercisesSessionStack

    /**
     * A second name for exercisesContainer: the same StackLayout instance, not another stack.
     */
    @JvmField
    val stackLayout: StackLayout = exercisesContainer

    /**
     * The batch to show after the current one. setItems sets it and onBatchFinished takes it and
     * then empties it; when it is empty, AppConstants.exercises is used instead.
     */
    private var nextBatch: List<ExerciseCard> = emptyList()
    /**
     * The number of cards the current batch started with; combined with the stack's child count it
     * gives the progress bar's value.
     */
    private var batchSize = 0
    /**
     * Set once an answer has been recorded. It blocks further onAnswered calls and keeps
     * onFinished2 from showing Check.
     */
    private var answered = false
    private var user: SharedUser? = null

    /**
     * onCreate calls this. It logs the start event, resets ExerciseProgressTracker and wires the
     * buttons. Continue and Listen lead to the same step, showNextCard.
     */
    fun setup() {
        analytics.logEvent(AnalyticsEvent.exercisesSessionStarted)
        ExerciseProgressTracker.reset()
        binding.exercisesSessionCheckButton.setOnClickListener(ViewClickListener(this, 1))
        binding.exercisesSessionClose.setOnClickListener(LessonClickListener(this, 1))
        binding.exercisesSessionContinueButton.setOnClickListener { showNextCard() }
        binding.exercisesSessionListenButton.setOnClickListener { showNextCard() }
    }

    /**
     * The last child is treated as the top card. With no children, getChildAt(-1) returns null,
     * which is why callers follow it with ?: return.
     */
    fun getTopView(container: ViewGroup): View? = container.getChildAt(container.childCount - 1)

    /**
     * Same result as getTopView under another name.
     */
    fun lastChild(container: ViewGroup): View? = getTopView(container)

    /** The card has been answered: Continue replaces Check and Listen. */
    fun showContinueButton() {
        // Check and Listen are hidden before Continue is shown, so after an answer only Continue
        // remains among the three buttons.
        binding.exercisesSessionCheckButton.hide()
        binding.exercisesSessionListenButton.hide()
        binding.exercisesSessionContinueButton.show()
    }

    /**
     * Lets onAnswered and onFinished2 act again; until it is called, every later answer is
     * ignored.
     */
    fun resetAnswerState() {
        answered = false
    }

    /**
     * After an explanation, the bar is recomputed from the current stack size.
     */
    fun onExplanationFinished() {
        updateProgressBar()
    }

    /** Takes the top card away; the card below it becomes the one to answer. */
    private fun showNextCard() {
        // An empty stack makes the whole step a no-op, including the batch-finished check.
        val top = getTopView(exercisesContainer) ?: return
        // The top card goes to both runnables in this order before anything is recounted. The
        // child count read afterwards decides the progress and whether the batch is over.
        SessionButtonsRunnable(this, top).run()
        SessionViewUpdater(this, top).run()
        updateProgressBar()
        if (exercisesContainer.childCount == 0) onBatchFinished()
    }

    /**
     * Reached only from showNextCard, when the stack has no children left.
     */
    private fun onBatchFinished() {
        analytics.logEvent(AnalyticsEvent.exercisesSessionBatchFinished)
        // The tracker gets the number of the batch just done before the counter moves on.
        // Finishing batch 3 reports 3 and leaves batchNumber at 4.
        ExerciseProgressTracker.batchFinished(AppConstants.batchNumber)
        AppConstants.batchNumber += 1
        // The batch from setItems comes first; only when it is empty are the cards saved in
        // AppConstants.exercises used.
        val cards = nextBatch.ifEmpty { AppConstants.exercises }
        // Both sources are emptied before showing, so a later onBatchFinished cannot show the same
        // cards again.
        nextBatch = emptyList()
        AppConstants.saveExercises(emptyList())
        // With no cards from either source the session ends through the listener; if the listener
        // is null, nothing is shown.
        if (cards.isEmpty()) {
            listener?.showEmptyState()
        } else {
            showBatch(cards)
        }
    }

    private fun showBatch(cards: List<ExerciseCard>) {
        // The bar's maximum becomes the batch size and it restarts at 0, so it counts only this
        // batch's cards.
        batchSize = cards.size
        binding.exercisesSessionProgress.max = batchSize
        binding.exercisesSessionProgress.progress = 0
        // bindItem gets ever shorter tails of the list: for cards [a, b, c] it is called with [a,
        // b, c], then [b, c], then [c].
        cards.indices.forEach { exercisesContainer.bindItem(cards.drop(it)) }
        topChanged()
    }

    /**
     * The card on top gets its listener and its buttons as a card does that comes up after another
     * (the runnables take a view that is in no stack, so none is removed).
     */
    private fun topChanged() {
        // The runnables are given a newly made view with no parent rather than the top card.
        val none = View(binding.root.context)
        SessionButtonsRunnable(this, none).run()
        SessionViewUpdater(this, none).run()
    }

    private fun updateProgressBar() {
        // Cards passed equals the batch size minus the cards still stacked: 8 in the batch with 3
        // stacked gives 5.
        binding.exercisesSessionProgress.progress = batchSize - exercisesContainer.childCount
    }

    private fun onAnswered(exercise: ExerciseCard?, isCorrect: Boolean) {
        // Only the first call counts; later calls, even with a different result, are dropped until
        // resetAnswerState.
        if (answered) return
        answered = true
        // The tracker is told before the screen, and both get the same exercise and result.
        ExerciseProgressTracker.answered(isCorrect, exercise)
        listener?.setItemSelected(exercise, isCorrect)
    }

    // ---- ListPresenter: the session screen's calls ----

    override fun onCreate() = setup()

    override fun onResume() = Unit

    /** Loading the session failed: nothing to practise is shown. */
    override fun onPause() {
        // The stack and all three buttons are hidden before the empty view appears, so no card can
        // still be answered.
        hideCards()
        showEmptyView()
    }

    /**
     * release only clears the stack; onDestroy adds nothing to it.
     */
    override fun onDestroy() = release()

    /** The session's cards have come: the loading card goes. */
    override fun onBackPressed() {
        // children() copies the child list first, so removing loading views does not shift indexes
        // during the loop. Cards of other types stay where they are.
        exercisesContainer.children().filterIsInstance<app.audio.LoadingView>().forEach { exercisesContainer.removeView(it) }
        // If cards remain, the new top card is set up; if none remain, nothing else happens.
        if (exercisesContainer.childCount > 0) topChanged()
    }

    /** The connection is lost: a banner says so for a while. */
    override fun onRefresh() {
        // The banner text is set at once, and UiTaskRunnable(this, 2) is posted to run later on
        // the UI thread.
        binding.exercisesMessageBanner.setText(R.string.exercises_session_offline)
        binding.root.post(UiTaskRunnable(this, 2))
    }

    override fun onLoadMore() = Unit

    override fun onSearchCleared() = Unit

    override fun onAddClick() = Unit

    override fun onSettingsClick() = Unit

    override fun onTabSelected(tabIndex: Int) = Unit

    /** The loading card, shown while the session's cards load. */
    override fun onItemClick(item: ExerciseCard) {
        // Adds a one-card list through bindItem without touching batchSize or the progress bar.
        exercisesContainer.bindItem(listOf(item))
    }

    override fun onUserLoaded(user: SharedUser) {
        this.user = user
        // Only a non-null display name replaces common.AppConstants.defaultName, which belongs to
        // a different object from app.constants.AppConstants. A null name leaves the old default.
        user.displayName?.let { common.AppConstants.defaultName = it }
    }

    override fun attachView(view: ListView) {
        // Replaces any earlier listener; every later screen call goes to this view.
        listener = view
    }

    /** The batch to answer now, and the one after it. */
    override fun setItems(itemsToShow: Pair<List<ExerciseCard>, List<ExerciseCard>>) {
        // The follow-up batch is stored before the current one is stacked, so it is in place when
        // onBatchFinished runs.
        nextBatch = itemsToShow.second
        showBatch(itemsToShow.first)
    }

    override fun start(context: Context) {
        // Only the top card gets this presenter as its listener; cards below it, or a card of an
        // unlisted type, are left unchanged.
        val top = getTopView(exercisesContainer) ?: return
        when (top) {
            is FlashcardsView -> top.setListener(this)
            is AudioToTargetView -> top.setListener(this)
            is TargetToAudioView -> top.setListener(this)
            is SentenceBuilderView -> top.setListener(this)
            is TextMessageView -> top.setListener(this)
        }
    }

    /**
     * Only an AudioToTargetView on top has its player reset. A null player or any other card type
     * does nothing.
     */
    override fun stop() {
        (getTopView(exercisesContainer) as? AudioToTargetView)?.mediaPlayer?.reset()
    }

    override fun release() {
        exercisesContainer.removeAllViews()
    }

    override fun onSessionFinished() {
        // Only logs the event; the stack and the buttons stay as they are.
        analytics.logEvent(AnalyticsEvent.exerciseSessionFinished)
    }

    /**
     * The cards are hidden along with the three buttons, not removed, so they keep their order in
     * the stack.
     */
    override fun hideCards() {
        exercisesContainer.hide()
        binding.exercisesSessionCheckButton.hide()
        binding.exercisesSessionListenButton.hide()
        binding.exercisesSessionContinueButton.hide()
    }

    override fun showEmptyView() {
        binding.exercisesSessionEmptyView.show()
    }

    override fun handleReportSent() {
        // Same banner flow as onRefresh, with the report-sent text.
        binding.exercisesMessageBanner.setText(R.string.exercises_session_report_sent)
        binding.root.post(UiTaskRunnable(this, 2))
    }

    // ---- the cards' calls ----

    override fun onExerciseAnswered(exercise: ExerciseCard?, isCorrect: Boolean) = onAnswered(exercise, isCorrect)

    /**
     * The answer passes through onAnswered's once-per-card guard, but Continue is shown on every
     * call.
     */
    override fun onExerciseReady(exercise: ExerciseCard, isInstrumentedTest: Boolean) {
        onAnswered(exercise, isInstrumentedTest)
        showContinueButton()
    }

    /** The card's report button: the report form for its concept. */
    override fun onConceptSelected(conceptId: String?, exerciseType: String?, exerciseSubType: String?) {
        // The three values reach the screen unchanged; a null listener drops them.
        listener?.showUserInfo(conceptId, exerciseType, exerciseSubType)
    }

    /**
     * Same as onConceptSelected, passing id, type and source in that order.
     */
    override fun onTextsSelected(id: String?, type: String?, source: String?) = onConceptSelected(id, type, source)

    /**
     * A report by id alone: the type and the subtype go as null.
     */
    override fun onReport(id: String) = onConceptSelected(id, null, null)

    /** The card has been answered and shows its result. */
    override fun onAudioUrlRequested(url: String?) = showContinueButton()

    /** A card answered right the first time it is met counts towards the words and grammar met. */
    override fun onProgressUpdated(url: String?, percentage: Int, duration: Int, offset: Int, track: Int) {
        // All five values reach the screen's drawStats unchanged and in the same order.
        listener?.drawStats(url, percentage, duration, offset, track)
    }

    /**
     * Argument mapping: deck3Index becomes percentage, optionId becomes duration, position0
     * becomes offset and position1 becomes track.
     */
    override fun onPositionSelected(id: String, deck3Index: Int, optionId: Int, position0: Int, position1: Int) =
        onProgressUpdated(id, deck3Index, optionId, position0, position1)

    /** The word behind an answer: its dictionary sheet. */
    override fun onAudioSourceChanged(dictionary: WordDictionaryDto?) {
        // The dictionary entry, which may be null, is passed to the screen's showDialog as it is.
        listener?.showDialog(dictionary)
    }

    override fun onResult(exercise: WordDictionaryDto) = onAudioSourceChanged(exercise)

    override fun onGrammarCard(card: Card) {
        // Grammar cards go to the screen's showMenu; onHintRequested takes the same path.
        listener?.showMenu(card)
    }

    override fun onHintRequested(card: Card) = onGrammarCard(card)

    /** An answer was given (Check, or a tap on an answer). */
    override fun onFinished() = showContinueButton()

    /** An answer was chosen: it can be checked. */
    override fun onFinished2() {
        // Once an answer has been recorded, a later choice does not bring Check back.
        if (!answered) binding.exercisesSessionCheckButton.show()
    }

    /** The sentence is empty again: nothing to check. */
    override fun onSentenceComplete() {
        // Hides Check whether or not an answer has been recorded.
        binding.exercisesSessionCheckButton.hide()
    }

    /**
     * The card-driven route to the same step that a Continue press takes.
     */
    override fun onNextRequested() = showNextCard()

    /**
     * Builds a new list from index 0 to childCount - 1. It is a snapshot, so later removals from
     * the group do not change it.
     */
    private fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }
}
