/*
 * Runs one kana writing session screen. Construction logs the start, may offer to resume saved
 * progress, and wires the exit, continue, speaker, restart and check buttons. Each bindStep call
 * refreshes the header and progress bar. Once no resume dialog is pending, it builds one exercise
 * view chosen by exerciseViewType, places it at container index 0 and registers this object as
 * that view's callback. The views report back through the callback overrides, which toggle buttons
 * and store stroke counts. Progress per set is kept in AppPreferences under the set id, and the
 * attached KanaWritingListener hears of step changes, completion, restart and exit.
 */
package kana.writing

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import analytics.AnalyticsEvent
import callbacks.CompletionCallback
import callbacks.SelectionCallback
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.writing.WritingViewContainer
import app.payment.KanaWritingBinding
import app.dialog.DialogBuilder
import extensions.hide
import extensions.onDebouncedClick
import extensions.show
import app.kana2.KanaCharacter
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher
import app.listeners.ViewClickListener
import logging.AppLogger
import app.writing.skill.SkillExercise
import app.tracking.AnalyticsTracker
import app.quiz.view.AnimatedPathView
import app.quiz.view.MultipleChoiceView
import app.quiz.view.TraceView
import app.quiz.view.TracingCanvasView
import app.quiz.view.WordSelectView
import app.quiz.view.WritingCanvasView

/**
 * startLocation is the saved step number that decides whether resuming is offered. skillExercise
 * may be null, in which case progress is stored under the key "null" and no resume dialog appears.
 */
internal class KanaWritingMvcImpl(
    @JvmField val binding: KanaWritingBinding,
    @JvmField val context: Context,
    private val progressRepository: AppPreferences,
    @JvmField val skillExercise: SkillExercise?,
    val startLocation: Int,
    val analytics: AnalyticsTracker,
) : KanaWritingMvc, SelectionCallback, CompletionCallback {

    /**
     * Public so ExitDialogListener can read it. detach sets it to null, after which every
     * listener?. call does nothing.
     */
    @JvmField var listener: KanaWritingListener? = null
    /**
     * Last step passed to bindStep. It is null until the first bind, so getTotalSteps returns 0
     * until then.
     */
    @JvmField var step: KanaCharacter? = null
    /**
     * Set only by onStrokesUpdated, which overwrites rather than sums them. bindStep does not
     * reset them. The continue button sends them with the step-completed event.
     */
    private var mistakes: Int = 0
    private var correctStrokes: Int = 0
    /**
     * Starts true, so bindStep builds no exercise view until init either skips the resume dialog
     * or the user answers it.
     */
    private var resumeDialogShown: Boolean = true
    /**
     * Stays true until the first exercise view is built, so the first progress value is set
     * without animation.
     */
    private var firstLoad: Boolean = true
    /**
     * Construction time in milliseconds, which getSessionId returns as text.
     */
    private var sessionStartMillis: Long = System.currentTimeMillis()

    init {
        val lmTextInitials =
            LessonTextHelper.getSupportLanguage(progressRepository)
        analytics.logEvent(
            AnalyticsEvent.kanaWritingStarted,
            trackMap = mapOf(
                "support_language" to lmTextInitials,
                "exercise_set" to skillExercise?.skillExerciseId,
                "kana_type" to skillExercise?.skillExerciseType,
            ),
        )
        // Starts timing for the completed event. ExitDialogListener clears this timestamp when the
        // user quits.
        analytics.saveTimestamp(AnalyticsEvent.kanaWritingCompleted)
        // Offer to resume when an earlier session of a non-practice set left progress behind
        if (skillExercise?.skillExerciseId?.contains("practice") == false && startLocation > 1) {
            // A null skillExercise makes the condition chain yield null, which is not equal to
            // false, so the else branch runs. A startLocation of 1 or less also skips the dialog.
            // Restart saves position 1 and empties the container. Either answer lets the next
            // bindStep build views.
            DialogBuilder(
                context,
                R.string.kana_writing_progress_resume,
                negativeText = context.getString(R.string.kana_writing_restart),
                positiveText = context.getString(R.string.kana_writing_yes),
                positiveListener = {
                    resumeDialogShown = false
                    listener?.setInputEnabled(true)
                    it.dismiss()
                },
                negativeListener = {
                    binding.kanaWritingContainer.removeAllViews()
                    hideContinueButton()
                    saveProgress(1)
                    resumeDialogShown = false
                    listener?.onRestartRequested()
                    listener?.setInputEnabled(false)
                    it.dismiss()
                },
            ).builder
                .create().apply {
                    // Dialog buttons can be fetched only after show, so the colour changes must
                    // follow it.
                    show()
                    // Restart in light blue, continuing in red.
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.raltefen_light_blue))
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
                }
        } else {
            // No dialog is pending, so the first bindStep can build its exercise view straight
            // away.
            resumeDialogShown = false
        }

        binding.kanaWritingExit.setOnClickListener(ClickDispatcher(this, 11))

        binding.kanaWritingContinueButton.onDebouncedClick {
            // Takes a local snapshot of the mutable field for the last-step check.
            val step = step
            // On the last step, for example step 8 of 8, the saved progress for the set is reset
            // to 0. The completed event is logged, then the host hears onStepCompleted followed by
            // onFinished.
            if (step?.currentStepNumber == step?.stepsTotal) {
                progressRepository.putInt(skillExercise?.skillExerciseId.toString(), 0)
                analytics.logEvent(
                    AnalyticsEvent.kanaWritingCompleted,
                    trackMap = mapOf(
                        "support_language" to LessonTextHelper.getSupportLanguage(
                            progressRepository,
                        ),
                        "exercise_set" to skillExercise?.skillExerciseId,
                        "kana_type" to skillExercise?.skillExerciseType,
                    ),
                )
                listener?.onStepCompleted()
                listener?.onFinished()
            } else {
                // Only the three drawing exercises send the step-completed event, carrying the
                // stored mistake and stroke counts. Other types send nothing here.
                when (this.step?.exerciseViewType) {
                    "dotted_guide",
                    "no_guide",
                    "endpoints_guide" -> {
                        analytics.logEvent(
                            AnalyticsEvent.kanaWritingStepCompleted,
                            trackMap = mapOf(
                                "romaji" to this.step?.romaji,
                                "character" to this.step?.kanaCharacter,
                                "exercise_set" to skillExercise?.skillExerciseId,
                                "kana_type" to skillExercise?.skillExerciseType,
                                "count_of_mistakes" to mistakes,
                                "correct_strokes" to correctStrokes,
                            ),
                        )
                    }
                }
                // On a step that is not the last, this handler only disables input. No new step is
                // bound here.
                listener?.setInputEnabled(false)
            }
        }
        binding.kanaWritingSpeaker.setOnClickListener(ActionClickListener(this, 9))
        // Replays the tutorial stroke animation from the start
        binding.kanaWritingRestart.onDebouncedClick {
            // The exercise view is child 0, inserted there by addStepView.
            val view = getStepView(binding.kanaWritingContainer)
            // Only the tutorial view can be replayed. For other types the click does nothing.
            if (view is AnimatedPathView) {
                notifyStepChanged()
                // Running animators are cancelled and the list is cleared, so the new replay does
                // not overlap the old one.
                for (animator in view.animators) {
                    animator.cancel()
                }
                view.animators.clear()
                view.strokeIndex = 0
                view.animatePath(view.strokes.last().path)
                // Continue stays hidden until showContinueButton is called again.
                hideContinueButton()
            }
        }
        binding.kanaWritingCheckButton.setOnClickListener(ViewClickListener(this, 9))
    }

    /**
     * Each of the four layout listeners removes itself on the first layout change and then calls
     * setData. The data is thus given to its view once, after the view has a size.
     */
    private class DottedGuideLayoutListener(
        val canvasView: WritingCanvasView,
        val step: KanaCharacter,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removing itself first means later layout passes do not call setData again.
            v.removeOnLayoutChangeListener(this)
            canvasView.setData(step = step)
        }
    }

    /**
     * Same one-shot pattern, for the endpoints tracing canvas.
     */
    private class EndpointsLayoutListener(val canvasView: TracingCanvasView, val step: KanaCharacter) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            v.removeOnLayoutChangeListener(this)
            canvasView.setData(step = step)
        }
    }

    /**
     * Same one-shot pattern, for the unguided TraceView.
     */
    private class NoGuideLayoutListener(val traceView: TraceView, val step: KanaCharacter) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            v.removeOnLayoutChangeListener(this)
            traceView.setData(step = step)
        }
    }

    /**
     * Same one-shot pattern, for the tutorial path animation.
     */
    private class TutorialLayoutListener(
        val pathView: AnimatedPathView,
        val step: KanaCharacter,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            v.removeOnLayoutChangeListener(this)
            pathView.setData(step = step)
        }
    }

    /**
     * Only the host listener is dropped. The exercise views still hold this object as their
     * callback.
     */
    override fun detach() {
        listener = null
    }

    /**
     * The header and progress bar are updated on every call. The exercise view is rebuilt only
     * when no resume dialog is pending.
     */
    override fun bindStep(step: KanaCharacter) {
        this.step = step
        binding.kanaWritingTitle.text = step.title?.let { context.getString(+it) }
        val progress = binding.kanaWritingProgress
        // Values are scaled by 100 so the animator has in-between values. Step 3 of 8 gives max
        // 800 and progress 300, and binding step 4 later animates from 300 to 400.
        progress.max = 100 * step.stepsTotal
        // The first build sets the value directly. Later binds animate for 500 ms from the bar's
        // current value.
        if (firstLoad) {
            progress.progress = 100 * step.currentStepNumber
        } else {
            val progressAnimator = ObjectAnimator
                .ofInt(progress, "progress", progress.progress, 100 * step.currentStepNumber)
            progressAnimator.duration = 500
            progressAnimator.interpolator = DecelerateInterpolator()
            progressAnimator.start()
        }
        val format = context.getString(R.string.kana_writing_steps_data)
        // Filled with the current number and then the total, for example 3 and 8.
        binding.kanaWritingSteps.text =
            format.format(step.currentStepNumber, step.stepsTotal)

        // Header defaults are reset on every bind. The word_select branch later hides the
        // character and speaker and shows its own texts.
        binding.kanaWritingCharacter.show()
        binding.kanaWritingCharacter.text = step.romaji
        binding.kanaWritingSpeaker.show()
        hideContinueButton()
        binding.kanaWritingWsRomaji.hide()
        binding.kanaWritingWsTranslation.hide()
        // The old exercise view is removed before a new one is inserted, which keeps at most one
        // child at index 0.
        binding.kanaWritingContainer.removeAllViews()

        // While the resume dialog is open, only the header is refreshed. The container stays empty
        // and firstLoad stays true.
        if (!resumeDialogShown) {
            notifyStepChanged()
            firstLoad = false
            // An unrecognised exerciseViewType throws IllegalStateException through error.
            when (step.exerciseViewType) {
                "tutorial" -> {
                    val pathView = AnimatedPathView(context)
                    // A freshly constructed view is not yet laid out, so this normally registers
                    // the one-shot listener. setData then runs after the container sizes the view.
                    if (ViewCompat.isLaidOut(pathView) && !pathView.isLayoutRequested) {
                        pathView.setData(step = step)
                    } else {
                        pathView.addOnLayoutChangeListener(TutorialLayoutListener(pathView, step))
                    }
                    addStepView(pathView)
                    showGrid()
                    binding.kanaWritingRestart.show()
                    binding.kanaWritingRestart.show()
                }
                "dotted_guide" -> {
                    val canvasView = WritingCanvasView(context)
                    if (ViewCompat.isLaidOut(canvasView) && !canvasView.isLayoutRequested) {
                        canvasView.setData(step = step)
                    } else {
                        canvasView.addOnLayoutChangeListener(DottedGuideLayoutListener(canvasView, step))
                    }
                    addStepView(canvasView)
                    showGrid()
                    hideRestartButton()
                    // Starts the step timer for the step-completed event that the continue button
                    // sends.
                    analytics.saveTimestamp(AnalyticsEvent.kanaWritingStepCompleted)
                }
                "multiple_choice" -> {
                    // Multiple choice and word select get their data at once, without waiting for
                    // layout.
                    val choiceView = MultipleChoiceView(context)
                    choiceView.setData(step = step)
                    addStepView(choiceView)
                    binding.kanaWritingGrid.hide()
                    hideRestartButton()
                }
                "endpoints_guide" -> {
                    val canvasView = TracingCanvasView(context)
                    if (ViewCompat.isLaidOut(canvasView) && !canvasView.isLayoutRequested) {
                        canvasView.setData(step = step)
                    } else {
                        canvasView.addOnLayoutChangeListener(EndpointsLayoutListener(canvasView, step))
                    }
                    addStepView(canvasView)
                    showGrid()
                    hideRestartButton()
                    analytics.saveTimestamp(AnalyticsEvent.kanaWritingStepCompleted)
                }
                "no_guide" -> {
                    val canvasView = TraceView(context)
                    if (ViewCompat.isLaidOut(canvasView) && !canvasView.isLayoutRequested) {
                        canvasView.setData(step = step)
                    } else {
                        canvasView.addOnLayoutChangeListener(NoGuideLayoutListener(canvasView, step))
                    }
                    addStepView(canvasView)
                    showGrid()
                    hideRestartButton()
                    analytics.saveTimestamp(AnalyticsEvent.kanaWritingStepCompleted)
                }
                "word_select" -> {
                    val canvasView = WordSelectView(context)
                    canvasView.setData(step = step)
                    addStepView(canvasView)
                    // wsData may be null, in which case the romaji text is set to null.
                    val wsData = step.wsData
                    binding.kanaWritingWsRomaji.text = wsData?.romajiCharacters
                    val translation = wsData?.translation
                    val translationFormat = context.getString(R.string.kana_writing_translation)
                    binding.kanaWritingWsTranslation.text = translationFormat.format(translation)
                    binding.kanaWritingWsRomaji.show()
                    binding.kanaWritingWsTranslation.show()
                    binding.kanaWritingGrid.hide()
                    hideRestartButton()
                    // The speaker is hidden as well; notifyStepChanged skips this type, so no
                    // audio is passed for it.
                    hideContinueButton()
                    binding.kanaWritingCharacter.hide()
                    binding.kanaWritingSpeaker.hide()
                }
                else -> error("KanaWritingMvcImpl: Unknown GarreNixType")
            }
            // Registers this object as the callback on the view just added. Word select takes
            // separate completion and selection callbacks.
            when (val view = getStepView(binding.kanaWritingContainer)) {
                is AnimatedPathView -> view.setListener(this)
                is WritingCanvasView -> view.setListener(this)
                is MultipleChoiceView -> view.setListener(this)
                is TracingCanvasView -> view.setListener(this)
                is TraceView -> view.setListener(this)
                is WordSelectView -> {
                    view.setCompletionListener(this)
                    view.setSelectionListener(this)
                }
            }
        }
    }

    /**
     * Replaces both stored counts with the given values and writes a debug log line.
     */
    override fun onStrokesUpdated(correctStrokes: Int, mistakesTotal: Int) {
        this.correctStrokes = correctStrokes
        mistakes = mistakesTotal
        AppLogger.log("GND correctStrokes:$correctStrokes mistakesTotal:$mistakesTotal")
    }

    /**
     * Inserting at index 0 makes the new view the one getStepView returns. The layout parameters
     * make it fill the container.
     */
    fun addStepView(view: View) {
        binding.kanaWritingContainer.addView(
            view,
            0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    override fun getTotalSteps(): Int {
        // Returns 0 before the first bindStep.
        return step?.stepsTotal ?: 0
    }

    override fun showCheckButton() {
        binding.kanaWritingCheckButton.show()
    }

    fun hideContinueButton() {
        binding.kanaWritingContinueButton.hide()
    }

    fun hideRestartButton() {
        binding.kanaWritingRestart.hide()
    }

    override fun showContinueButton() {
        binding.kanaWritingContinueButton.show()
    }

    override fun hideCheckButton() {
        binding.kanaWritingCheckButton.hide()
    }

    fun notifyStepChanged() {
        // Word select steps never trigger onStepChanged. The restart replay calls this too,
        // passing the current step's audio file.
        if (step?.exerciseViewType != "word_select") {
            listener?.onStepChanged(audioFile = step?.audioFile)
        }
    }

    /**
     * The key is the set id as text, or "null" when skillExercise is null. The continue handler
     * writes 0 under the same key on the last step.
     */
    fun saveProgress(position: Int) {
        progressRepository.putInt(skillExercise?.skillExerciseId.toString(), position)
    }

    override fun attachListener(listener: KanaWritingListener) {
        this.listener = listener
    }

    override fun showSpeakerOff() {
        binding.kanaWritingSpeaker.setImageResource(R.drawable.explanation_speaker_off)
    }

    override fun showSpeakerOn() {
        binding.kanaWritingSpeaker.setImageResource(R.drawable.explanation_speaker_on)
    }

    /**
     * Fixed for this object's lifetime, since the start time is captured once at construction.
     */
    override fun getSessionId(): String {
        return sessionStartMillis.toString()
    }

    fun showGrid() {
        binding.kanaWritingGrid.show()
    }

    /**
     * Java callers see this method as getTopView. It returns null when the container is empty, as
     * it is while the resume dialog is open.
     */
    @JvmName("getTopView")
    fun getStepView(container: WritingViewContainer): View? {
        return container.getChildAt(0)
    }
}
