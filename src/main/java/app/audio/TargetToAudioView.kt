/*
 * A quiz card view that shows a target-language prompt above four audio buttons, one per answer
 * option, and grades the option picked. The init block inflates the layout, creates a MediaPlayer
 * and collects the buttons in order, so position i in audioButtons matches position i in choices.
 * bindItem stores the card, copies its options and wires each button's listeners with its
 * position. playAudio, highlightButton and submitAnswer all look up options and buttons by that
 * same position. The player and the preference subscription live from attach (or init) until
 * onDetachedFromWindow releases them, so playAudio does nothing while the view is detached.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.content.ExerciseCard
import app.content.ExercisesOptions
import app.content.WordDictionaryDto
import io.reactivex.rxjava3.disposables.Disposable
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.logging.AppLogger
import app.mainthread.MainScheduler
import app.model.KanaInputMode
import app.payment.TargetToAudioBinding
import app.schedulers.IoScheduler
import app.subscribers.subscribeBy
import app.util.AppUtils
import app.view.ViewExtensions
import com.raltefen.kaizenlanguages.R
import language.Language

class TargetToAudioView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: TargetToAudioBinding
    /**
     * Null until bindItem runs; setTitleText and submitAnswer both accept a null card.
     */
    private var currentItem: ExerciseCard.Quiz.AudioQuestion.TargetToAudio? = null
    /**
     * Copied from the card's options in bindItem; it stays null if the card has none.
     */
    @JvmField var choices: List<ExercisesOptions>? = null
    @JvmField var listener: Listener? = null
    private var characterSet: WordDictionaryDto? = null
    /**
     * Set to true by submitAnswer and never cleared in this class.
     */
    @JvmField var answered = false
    private val audioButtons = mutableListOf<AppCompatImageView>()
    /**
     * -1 means no option is picked; the field is public, so the selection is written from outside
     * this class.
     */
    @JvmField var selectedIndex = -1
    private lateinit var preferences: AppPreferences
    /**
     * Null between onDetachedFromWindow and the next onAttachedToWindow; every use goes through ?.
     * for that reason.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Only created when the target language is Japanese; it is kept so a later attach does not
     * subscribe twice.
     */
    private var subscription: Disposable? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_target_to_audio, this, false) as ConstraintLayout

        // Every child of the layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = TargetToAudioBinding(
            root = view,
            japaneseCharacterSetView = requireView(R.id.japanese_character_set_view),
            targetToAudioButton1 = requireView(R.id.target_to_audio_button_1),
            targetToAudioButton2 = requireView(R.id.target_to_audio_button_2),
            targetToAudioButton3 = requireView(R.id.target_to_audio_button_3),
            targetToAudioButton4 = requireView(R.id.target_to_audio_button_4),
            targetToAudioConceptId = requireView(R.id.target_to_audio_concept_id),
            targetToAudioConceptType = requireView(R.id.target_to_audio_concept_type),
            targetToAudioGuideline = requireView(R.id.target_to_audio_guideline),
            targetToAudioGuideline1 = requireView(R.id.target_to_audio_guideline_1),
            targetToAudioMainTv = requireView(R.id.target_to_audio_main_tv),
            targetToAudioReportIssue = requireView(R.id.target_to_audio_report_issue),
            targetToAudioTitle = requireView(R.id.target_to_audio_title),
            targetToAudioWordEncounteredIcon = requireView(R.id.target_to_audio_word_encountered_icon)
        )
        // The layout was inflated with attachToRoot false, so it is added here as a single child
        // of this view.
        addView(view)
        preferences = AppPreferences.getInstance(context)
        mediaPlayer = MediaPlayer()
        val charSet = LessonTextHelper.getTargetLanguage(preferences)
        // Only Japanese needs the character-set control and live updates of the prompt when the
        // script setting changes.
        if (charSet == Language.Japanese) {
            ViewExtensions.show(binding.japaneseCharacterSetView)
            subscription = observeCharSet()
        }
        // The add order fixes each button's index: button 1 is index 0 and button 4 is index 3.
        audioButtons.add(binding.targetToAudioButton1)
        audioButtons.add(binding.targetToAudioButton2)
        audioButtons.add(binding.targetToAudioButton3)
        audioButtons.add(binding.targetToAudioButton4)
    }

    /**
     * For Japanese, the prompt text comes from the field that matches the active kana mode; for
     * example, ROMAJI shows item.romaji. A null mode clears the text, and every other language
     * uses item.text.
     */
    private fun setTitleText(item: ExerciseCard.Quiz.AudioQuestion.TargetToAudio?) {
        when (LessonTextHelper.getTargetLanguage(preferences)) {
            Language.Japanese -> {
                when (LessonTextHelper.getActiveCharSet(preferences)) {
                    KanaInputMode.ROMAJI -> binding.targetToAudioMainTv.text = item?.romaji
                    KanaInputMode.HIRAGANA_KATAKANA -> binding.targetToAudioMainTv.text =
                        item?.hiraganaKatakana

                    KanaInputMode.MIXED -> binding.targetToAudioMainTv.text = item?.mixed
                    null -> binding.targetToAudioMainTv.text = null
                }
            }
            else -> {
                binding.targetToAudioMainTv.text = item?.text
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun bindItem(item: ExerciseCard.Quiz.AudioQuestion.TargetToAudio) {
        // Outside prod builds, the concept id and concept type are shown as debug text.
        if (!context.resources.getBoolean(R.bool.is_prod)) {
            ViewExtensions.show(binding.targetToAudioConceptId)
            ViewExtensions.show(binding.targetToAudioConceptType)
            binding.targetToAudioConceptId.text =
                String.format(context.getString(R.string.exercises_concept_id), item.conceptId)
            binding.targetToAudioConceptType.text =
                String.format(context.getString(R.string.exercises_concept_type), item.conceptType)
        }
        currentItem = item
        choices = item.options?.toList()
        characterSet = item.dictionary
        setTitleText(currentItem)
        // Listeners are replaced on every bind and receive the button's position, which indexes
        // choices.
        for ((index, button) in audioButtons.withIndex()) {
            button.setOnClickListener(OptionClickListener(this, index))
            button.setOnLongClickListener(OptionLongClickListener(this, index))
        }
    }

    /**
     * A correct answer prefers slowAudio and falls back to audio; for example, isCorrect true with
     * a null slowAudio plays audio. An index outside 0..3 throws at audioButtons[index].
     */
    fun playAudio(isCorrect: Boolean, index: Int) {
        val option = choices?.get(index)
        val url = if (isCorrect) option?.slowAudio ?: option?.audio else option?.audio
        val button = audioButtons[index]
        mediaPlayer?.run {
            try {
                // reset stops any clip that is playing and returns the player to its idle state,
                // which setDataSource requires. Failures are only logged, so the button is left as
                // it was.
                reset()
                setDataSource(url)
                prepareAsync()
                setOnPreparedListener(FlashcardPreparedListener(isCorrect, button, 1))
                setOnCompletionListener(ButtonAudioCompletionListener(this@TargetToAudioView, button))
            } catch (ex: Exception) {
                AppLogger.log("MediaPlayer Exception %s", ex.message)
            }
        }
    }

    /**
     * Only the button at index gets the active icon and every other button is reset; an index of
     * -1 resets all four.
     */
    fun highlightButton(index: Int) {
        audioButtons.forEachIndexed { i, button ->
            if (index == i) {
                button.setImageResource(R.drawable.icon_target_to_audio_3)
            } else {
                button.setImageResource(R.drawable.icon_listen_audio_default)
            }
        }
    }

    fun submitAnswer() {
        answered = true
        // Position of the first option flagged correct; it is null when choices is null, and that
        // case is graded as incorrect.
        val correctIndex = choices?.indexOfFirst { it.isCorrectAnswer }
        when (correctIndex == null || selectedIndex != correctIndex) {
            true -> {
                currentItem?.run {
                    incorrectAttempts++
                }
                listener?.onExerciseAnswered(currentItem, false)
                AppUtils.showFeedback(context, false)
                AppUtils.vibrate(context, 150)
            }

            false -> {
                currentItem?.run {
                    attemptsBeforeCorrect++
                }
                listener?.onExerciseAnswered(currentItem, true)
                AppUtils.showFeedback(context, true)
                // Progress is reported only for a card marked new, with the fixed values 1, 0, 1,
                // 0.
                currentItem?.takeIf { it.isNew }?.run {
                    listener?.onProgressUpdated(level, 1, 0, 1, 0)
                }
            }
        }
        // The correct button gets the correct icon, a wrong pick gets the incorrect icon, and the
        // rest get the default. For example, correct 2 with selected 0 marks button 0 incorrect,
        // button 2 correct, and buttons 1 and 3 default.
        audioButtons.forEachIndexed { index, button ->
            when (correctIndex == null || index != correctIndex) {
                true -> when (index == selectedIndex && (correctIndex == null || correctIndex != selectedIndex)) {
                    true -> button.setImageResource(R.drawable.icon_listening_incorrect)
                    false -> button.setImageResource(R.drawable.icon_listen_audio_default)
                }

                false -> button.setImageResource(R.drawable.icon_listen_audio_correct)
            }
            // All buttons are turned off after grading so the answer cannot be changed.
            button.isClickable = false
            button.isFocusable = false
            button.isEnabled = false
        }
        // These two controls appear only after an answer; their clicks are throttled.
        ViewExtensions.show(binding.targetToAudioWordEncounteredIcon)
        ViewExtensions.setThrottledClick(binding.targetToAudioWordEncounteredIcon) {
            listener?.onAudioSourceChanged(characterSet)
        }
        ViewExtensions.show(binding.targetToAudioReportIssue)
        ViewExtensions.setThrottledClick(binding.targetToAudioReportIssue) {
            listener?.onConceptSelected(currentItem?.conceptId, currentItem?.exerciseType, currentItem?.exerciseSubType)
        }
        // This is the last step of grading and passes the card's level, or null when no card is
        // bound.
        listener?.onAudioUrlRequested(currentItem?.level)
    }

    interface Listener {
        fun onExerciseAnswered(exercise: ExerciseCard?, isCorrect: Boolean)
        fun onConceptSelected(conceptId: String?, exerciseType: String?, exerciseSubType: String?)
        fun onAudioUrlRequested(level: String?)
        fun onProgressUpdated(level: String?, value1: Int, value2: Int, value3: Int, value4: Int)
        fun onAudioSourceChanged(dictionary: WordDictionaryDto?)
        fun onFinished2()
    }

    /** A card that comes to the top of the session starts silent: a clip still playing is stopped. */
    fun setActive(active: Boolean) {
        // After reset the player holds no source; the next playAudio call sets one again.
        if (!active) mediaPlayer?.reset()
    }

    /**
     * The preference is read on the IO scheduler and results arrive on the main thread. Only true
     * values redraw the prompt, using whatever card is bound at that time.
     */
    private fun observeCharSet(): Disposable = preferences.activeTargetCharSet
        .subscribeOn(IoScheduler.io)
        .observeOn(MainScheduler.get())
        .subscribeBy(onNext = {
            if (it) {
                setTitleText(currentItem)
            }
        })

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A player released on detach is replaced here, so reattaching the view restores playback.
        if (mediaPlayer == null) mediaPlayer = MediaPlayer()
        // The null check avoids a second subscription when init has already created one.
        if (subscription == null && LessonTextHelper.getTargetLanguage(preferences) == Language.Japanese) {
            subscription = observeCharSet()
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared after disposing so the next attach can subscribe again.
        subscription?.dispose()
        subscription = null
        // A released MediaPlayer cannot be reused, so the reference is dropped.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
