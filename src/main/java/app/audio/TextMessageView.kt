/*
 * A custom ConstraintLayout shows a fill-the-gap exercise: a sentence with one marked gap word,
 * four option buttons, a speaker button, and a link for reporting an issue. setExercise stores the
 * card's options, sentence parts, hint or dictionary entry and audio URLs, then draws the sentence
 * and the buttons. A button tap compares that button's text with the gap word and reports the
 * outcome through FillTheGapListener. After 600 ms the full sentence is redrawn with the gap word
 * in green. For Japanese, a subscription to the active character set redraws the buttons, the
 * sentence and the green answer in the chosen script. The media player and that subscription are
 * released on detach and rebuilt on attach.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R
import app.conjugation.CompleteSentenceComponent
import app.content.ExercisesOptions
import app.content.ExerciseCard
import app.content.WordDictionaryDto
import app.lesson2.Card
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.KanaInputMode
import app.payment.FillGapBinding as FillTheGapBinding
import app.span.GapSpan
import app.text.formatHtml
import language.Language
import app.view.show
import app.view.debounceClick
import app.logging.AppLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Exercise view that shows a sentence with a gap and four buttons with the
 * words that can fill it.
 */
class TextMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE, defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Options after shuffling; the buttons are filled from it by index.
     */
    private var choices: List<ExercisesOptions>? = null
    /**
     * Sentence pieces in order; only the first piece flagged is_gap is the word being tested.
     */
    private var sentenceParts: List<CompleteSentenceComponent>? = null
    private var listener: FillTheGapListener? = null
    /**
     * Set only for FillTheGap cards; when it is set, a tap on the right button asks for this card
     * rather than for exerciseResult.
     */
    private var hint: Card? = null
    /**
     * Set only for DictionaryFillTheGap cards.
     */
    private var exerciseResult: WordDictionaryDto? = null
    /**
     * Becomes true when the delayed highlight runs, so that a character-set change also redraws
     * the green answer.
     */
    private var showAnswer: Boolean = false

    private var exercise: ExerciseCard? = null
    lateinit var binding: FillTheGapBinding
    private var audioUrl: String? = null
    private var slowAudioUrl: String? = null
    private val buttons: MutableList<MaterialButton> = mutableListOf()
    /**
     * Blocks further taps after the first answer; nothing in this class sets it back to false.
     */
    private var answered = false

    private val settings: AppPreferences

    /**
     * Null between onDetachedFromWindow and the next onAttachedToWindow, and playAudio does
     * nothing while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Stays null for every target language except Japanese, because only that branch subscribes.
     */
    private var subscription: Disposable? = null

    init {
        binding = FillTheGapBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        settings = AppPreferences.getInstance(context)
        mediaPlayer = MediaPlayer()
        when (LessonTextHelper.getTargetLanguage(settings)) {
            Language.Japanese -> {
                binding.japaneseCharacterSetView.show()
                subscription = subscribeToCharSet()
            }
            else -> { }
        }
        buttons.add(binding.fillTheGapButton1)
        buttons.add(binding.fillTheGapButton2)
        buttons.add(binding.fillTheGapButton3)
        buttons.add(binding.fillTheGapButton4)
        // Each click handler reads the buttons list by index, so the list must hold the four
        // buttons in the same order that setButtonsText fills.
        buttons.forEachIndexed { index, it ->
            it.setOnClickListener { _ ->
                if (!answered) {
                    // The gap text goes through the same script choice and trim as the sentence,
                    // so it matches what the buttons show.
                    val gap = sentenceParts?.firstOrNull { part -> part.is_gap }?.let { part -> getWordText(part)?.trim() }
                    // The match is an exact string comparison and is not trimmed on the button
                    // side, so option text with extra spaces counts as wrong.
                    val isCorrect = buttons[index].text.toString() == gap
                    exercise?.let { exercise -> listener?.onExerciseReady(exercise, isCorrect) }
                    // A new card answered right counts towards the grammar (a sentence's gap) or the words (a word's gap) met.
                    exercise?.takeIf { isCorrect && it.isNew }?.run {
                        // Sentence gaps and word gaps send different fixed argument sets for the
                        // same level.
                        if (this is ExerciseCard.Question.FillTheGap) listener?.onPositionSelected(level, 0, 1, 0, 1)
                        else listener?.onPositionSelected(level, 1, 0, 1, 0)
                    }
                    // The right answer is highlighted; a tap on it opens its grammar card or word.
                    highlightButton(buttons.indexOfFirst { button -> button.text.toString() == gap })
                    markAnswered()
                }
            }
        }
        binding.fillTheGapReportIssue.debounceClick {
            listener?.let { listener ->
                val conceptId = exercise?.conceptId
                val exerciseType = exercise?.exerciseType
                val exerciseSubType = exercise?.exerciseSubType
                // The report click sends the card's concept and exercise type fields, which may be
                // null when no exercise is set yet.
                listener.onTextsSelected(conceptId, exerciseType, exerciseSubType)
            }
        }
        binding.fillTheGapSpeaker.setOnClickListener { playAudio(false) }
        // A long press plays the slow clip; returning true consumes the press, so the click does
        // not also fire.
        binding.fillTheGapSpeaker.setOnLongClickListener {
            playAudio(true)
            true
        }
    }

    // Redraws the texts in the newly selected character set
    private fun subscribeToCharSet(): Disposable = settings.activeTargetCharSet
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy { value ->
            if (value) {
                // Only a true emission redraws, and it uses whatever choices and parts are stored
                // at that time.
                setButtonsText(choices)
                setFillTheGapSentence(sentenceParts)

                if(showAnswer){
                    highlightAnswer();
                }
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mediaPlayer == null) mediaPlayer = MediaPlayer()
        // Resubscribes only when an earlier subscription was disposed by detaching, so
        // non-Japanese views stay without one.
        if (subscription?.isDisposed == true) subscription = subscribeToCharSet()
    }

    override fun onDetachedFromWindow() {
        subscription?.dispose()
        // release frees the native player, so the field is nulled and a fresh player is made on
        // the next attach.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDetachedFromWindow()
    }

    private fun setButtonsText(complete: List<ExercisesOptions>?) {
        buttons.forEachIndexed { index, button ->
            val choice = complete?.get(index)
            val text = when (LessonTextHelper.getTargetLanguage(settings)) {
                Language.Japanese -> when (LessonTextHelper.getActiveCharSet(settings)) {
                    KanaInputMode.ROMAJI -> choice?.romaji
                    KanaInputMode.MIXED -> choice?.mixed
                    KanaInputMode.HIRAGANA_KATAKANA -> choice?.hiraganaKatakana
                    // With no active character set stored, the Japanese buttons are left empty.
                    null -> null
                }
                else -> choice?.text
            }
            button.text = text
        }
    }

    private fun setFillTheGapSentence(complete: List<CompleteSentenceComponent>?) {
        val fillTheGapSentence = StringBuilder()
        var heldPart: String? = null
        var gapStart = 0
        complete?.forEach {
            val part = getWordText(it)?.trim()
            AppLogger.log("setFillTheGapSentence text:$part")
            when {
                it.is_gap -> {
                    // The gap word is added reversed and marked with GapSpan below
                    heldPart = part?.reversed()
                    // The offset is measured on the formatted and trimmed text, because the spans
                    // are placed on that text and not on the raw builder.
                    gapStart = fillTheGapSentence.toString().formatHtml().trim().length
                    fillTheGapSentence.append(heldPart)
                    if (!fillTheGapSentence.dropLast(fillTheGapSentence.length).toString().isPunctuation){
                        fillTheGapSentence.append(" ")
                    }
                }
                // Punctuation pieces are joined to the previous word by dropping the trailing
                // space before them.
                part.isPunctuation || part.endsWithPunctuation -> {
                    val trimmed = fillTheGapSentence.trimEnd()
                    fillTheGapSentence.clear()
                    fillTheGapSentence.append(trimmed)
                    fillTheGapSentence.append(part)
                }
                else -> {
                    fillTheGapSentence.append(part)
                    fillTheGapSentence.append(" ")
                }
            }
        }
        // Without a gap piece, or when the held text is not found, the sentence view keeps its
        // previous text.
        if (heldPart != null) {
            val sentence = fillTheGapSentence.toString()
            val sentenceString = sentence.formatHtml().trim().toString()
            // The search starts at gapStart, so the same letters appearing earlier in the sentence
            // are not marked.
            val startIndex = sentenceString.indexOf(heldPart!!, gapStart)
            if (startIndex != -1) {
                val spannableSentence = SpannableStringBuilder(sentenceString)
                // GapSpan receives the same range that it covers, and a second span recolours
                // those characters.
                spannableSentence.setSpan(
                        GapSpan(startIndex, startIndex + (heldPart!!.length)),
                        startIndex,
                        startIndex + (heldPart!!.length),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val boldColor = ContextCompat.getColor(context, R.color.raltefen_transparent_white)
                spannableSentence.setSpan(
                        ForegroundColorSpan(boldColor),
                        startIndex,
                        startIndex + (heldPart!!.length),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.fillTheGapText.text = spannableSentence
            }
        }
    }

    private fun highlightAnswer() {
        // This builds the sentence like setFillTheGapSentence, but the gap word is not reversed,
        // so the finished sentence reads in full.
        val fillTheGapSentence = StringBuilder()
        var heldPart: String? = null
        var gapStart = 0
        sentenceParts?.forEach {
            val part = getWordText(it)?.trim()
            when {
                it.is_gap -> {
                    gapStart = fillTheGapSentence.toString().formatHtml().trim().length
                    fillTheGapSentence.append(part)
                    fillTheGapSentence.append(" ")
                    heldPart = part
                }
                part.isPunctuation || part.endsWithPunctuation -> {
                    val trimmed = fillTheGapSentence.trimEnd()
                    fillTheGapSentence.clear()
                    fillTheGapSentence.append(trimmed)
                    fillTheGapSentence.append(part)
                }
                else -> {
                    fillTheGapSentence.append(part)
                    fillTheGapSentence.append(" ")
                }
            }
        }
        val sentence = fillTheGapSentence.toString()
        val sentenceString = sentence.formatHtml().trim().toString()
        val spannableSentence = SpannableStringBuilder(sentenceString)
        // Only the first gap piece counts for the other paths, but here heldPart ends up as the
        // last gap piece in the list.
        if (heldPart != null) {
            // The index is found in the shown sentence, after the text before the gap, and the word
            // is coloured green.
            val startIndex = sentenceString.indexOf(heldPart!!, gapStart)
            if (startIndex != -1) {
                val boldColor = ContextCompat.getColor(context, R.color.payment_discount_green)
                spannableSentence.setSpan(
                        ForegroundColorSpan(boldColor),
                        startIndex,
                        startIndex + (heldPart!!.length),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.fillTheGapText.text = spannableSentence
            }
        }
    }

    fun markAnswered() {
        answered = true
        // The delay lets the green button show first; the sentence then switches to the full form.
        binding.root.postDelayed({
            showAnswer = true
            highlightAnswer()
        }, 600L)
    }

    /**
     * Only the first character is tested, so a piece such as ",y" counts as punctuation and is
     * joined to the previous word without a space.
     */
    private val String?.endsWithPunctuation get() = listOf('.', '!', ',', '¿').contains(this?.firstOrNull())
    /**
     * Whole-piece check; a null piece is not punctuation and falls to the plain-word branch.
     */
    private val String?.isPunctuation get() = listOf(".", "?", "!", ",", "¿").contains(this)

    /**
     * Selects the piece's text in the same way that setButtonsText selects option text, so the
     * comparison in the click handler can match.
     */
    private fun getWordText(it: CompleteSentenceComponent): String? =
        when (LessonTextHelper.getTargetLanguage(settings)) {
            Language.Japanese -> when (LessonTextHelper.getActiveCharSet(settings)) {
                KanaInputMode.ROMAJI -> it.romaji
                KanaInputMode.MIXED -> it.mixed
                KanaInputMode.HIRAGANA_KATAKANA -> it.hiragana_katakana
                else -> null
            }
            else -> it.text
        }

    fun setListener(listener: FillTheGapListener) {
        this.listener = listener
    }

    /** A card that comes to the top of the session starts silent: a clip still playing is stopped. */
    fun setActive(active: Boolean) {
        // reset stops and clears the current clip, and the next playAudio sets a new data source.
        if (!active) mediaPlayer?.reset()
    }

    fun setExercise(exercise: ExerciseCard) {
        // Outside production builds, the concept id and concept type are shown for debugging.
        if (!context.resources.getBoolean(R.bool.is_prod)) {
            binding.fillTheGapConceptId.show()
            binding.fillTheGapConceptType.show()
            binding.fillTheGapConceptId.text = String.format(context.getString(R.string.exercises_concept_id), exercise.conceptId)
            binding.fillTheGapConceptType.text = String.format(context.getString(R.string.exercises_concept_type), exercise.conceptType)
        }
        when(exercise){
            is ExerciseCard.Question.FillTheGap -> {
                this.exercise = exercise
                // Shuffling changes the button order each time a card is set, so the right answer
                // is not fixed to one button.
                choices = exercise.options?.shuffled()
                sentenceParts = exercise.components
                hint = exercise.card
                audioUrl = exercise.audio
                slowAudioUrl = exercise.audioSlow

                binding.fillTheGapTitle.text = context.getString(exercise.title)
                setFillTheGapSentence(sentenceParts)
                setButtonsText(choices)
            }
            is ExerciseCard.Quiz.DictionaryFillTheGap -> {
                this.exercise = exercise
                choices = exercise.options?.shuffled()
                sentenceParts = exercise.components
                exerciseResult = exercise.dictionary
                audioUrl = exercise.audio
                slowAudioUrl = exercise.audioSlow

                binding.fillTheGapTitle.text = context.getString(exercise.title)
                setFillTheGapSentence(sentenceParts)
                setButtonsText(choices)
            }
            else -> {
                // Any other card type throws an IllegalStateException.
                error("FillTheGapView: Unknown ExercisesSealed type")
            }
        }
    }

    fun highlightButton(selectedAction: Int?) {
        // Null and -1 both mean that no button is highlighted.
        if (selectedAction != null && selectedAction != -1) {
            val sAnswer = buttons[selectedAction]
            sAnswer.backgroundTintList = ContextCompat.getColorStateList(context, R.color.exercise_green)
            sAnswer.strokeWidth = 0
            sAnswer.setTextColor(ContextCompat.getColor(context, R.color.white))
            // Without a hint or a dictionary entry, the icon takes the button colour and the
            // button gets no touch handler.
            if(exerciseResult == null && hint == null){
                sAnswer.iconTint = ContextCompat.getColorStateList(context, R.color.exercise_green)
            } else {
                // The touch handler returns true for every event, so the button's click handler
                // stops receiving taps and only ACTION_UP opens the hint or the result.
                sAnswer.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_UP) {
                            val currentHint = hint
                            val result = exerciseResult
                            if (currentHint != null) {
                                listener?.onHintRequested(currentHint)
                            } else if (result != null) {
                                listener?.onResult(result)
                            }
                        }

                        return true
                    }
                })
            }
        }
    }

    private fun playAudio(slow: Boolean) {
        // A slow request falls back to the normal clip when no slow URL exists.
        val url = if (slow) slowAudioUrl ?: audioUrl else audioUrl
        mediaPlayer?.let { mp ->
            try {
                mp.reset()
                mp.setDataSource(url)
                // Preparation is asynchronous; playback is left to FillGapPreparedListener once
                // the source is ready.
                mp.prepareAsync()
                mp.setOnPreparedListener(FillGapPreparedListener(slow, this))
                mp.setOnCompletionListener(FillGapCompletionListener(this))
            } catch (e: Exception) {
                // Failures such as a null or bad URL are logged and the view goes on without
                // sound.
                AppLogger.log("MediaPlayer Exception %s", e.message)
            }
        }
    }

    interface FillTheGapListener{
        fun onResult(exercise: WordDictionaryDto)
        fun onHintRequested(card: Card)
        fun onReport(id: String)
        fun onTextsSelected(id: String?, type: String?, source: String?)
        fun onExerciseReady(exercise: ExerciseCard, isInstrumentedTest: Boolean)
        fun onPositionSelected(id: String, deck3Index: Int, optionId: Int, position0: Int, position1: Int)
        fun onNextRequested()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
