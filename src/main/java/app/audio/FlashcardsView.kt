/*
 * Shows a four-button flashcard quiz: the constructor inflates a layout into a binding, and
 * setupComponents wires the answer buttons, speaker icon and concept icon to listeners.
 * bindExercise stores the card, its options and audio paths, then fills the button labels and the
 * title. For a Japanese target language, a character-set subscription repaints those texts
 * whenever it emits true, using the stored card. The MediaPlayer and the subscription are torn
 * down on detach and restored on attach, and highlightButton styles an answer by its index in the
 * buttons list.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.model.KanaInputMode as CharacterSet
import app.content.ExerciseCard
import app.content.ExercisesOptions
import app.content.WordDictionaryDto
import app.extensions.setDebouncedClickListener
import app.extensions.show
import formatting.HtmlFormatter
import app.auth6.TouchListener
import language.Language as TargetLanguage
import app.lesson.completion.AnswerClickListener
import app.lesson.completion.ViewClickListener
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.logging.AppLogger
import app.payment.SignInFormBinding
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class FlashcardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    lateinit var binding: SignInFormBinding

    /**
     * Filled once in setupComponents in a fixed order, so index 0 to 3 here is the answer index
     * passed to AnswerClickListener and to highlightButton.
     */
    @JvmField val buttons: MutableList<MaterialButton> = mutableListOf()
    private lateinit var languageStore: AppPreferences
    /**
     * Null between onDetachedFromWindow and the next onAttachedToWindow, so playAudio does nothing
     * while detached.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Last card given to bindExercise; the character-set subscription and the concept icon read
     * it, and before any bind they see null.
     */
    @JvmField var exerciseState: ExerciseCard? = null
    private var languageSubscription: Disposable? = null
    @JvmField var audioClip: WordDictionaryDto? = null
    /**
     * When non-null, it needs at least one entry per button, because setButtonsText calls
     * get(index) for every button index.
     */
    @JvmField var answerOptions: List<ExercisesOptions>? = null
    private var audioPath: String? = null
    /**
     * Used only for slow playback, and falls back to audioPath when null.
     */
    private var audioOverridePath: String? = null
    /**
     * Set to true in playAudio's prepared callback for normal-speed audio; nothing in this class
     * resets it.
     */
    @JvmField var pendingAudio: Boolean = false
    @JvmField var listener: Listener? = null

    init {
        // The layout is inflated without attaching so the binding can be built before addView, and
        // setupComponents runs last because it reads the binding.
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_flashcards, this, false)
            .let { view ->
                // A missing child view fails the same way a generated view binding does
                fun <T : View> requireChildView(id: Int): T =
                    ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(id)),
                        )

                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val constraintLayout =
                    view as ConstraintLayout

                binding =
                    SignInFormBinding(
                        constraintLayout,
                        requireChildView<MaterialButton>(R.id.flashcards_button_1),
                        requireChildView<MaterialButton>(R.id.flashcards_button_2),
                        requireChildView<MaterialButton>(R.id.flashcards_button_3),
                        requireChildView<MaterialButton>(R.id.flashcards_button_4),
                        requireChildView<AppCompatTextView>(R.id.flashcards_concept_id),
                        requireChildView<AppCompatTextView>(R.id.flashcards_main_tv),
                        requireChildView<Guideline>(R.id.flashcards_guideline),
                        requireChildView<AppCompatTextView>(R.id.flashcards_concept_type),
                        requireChildView<AppCompatImageView>(R.id.flashcards_report_issue),
                        requireChildView<AppCompatImageView>(R.id.flashcards_speaker),
                        requireChildView<AppCompatTextView>(R.id.flashcards_title),
                        requireChildView<JapaneseCharactersSetView>(R.id.japanese_character_set_view),
                    )
                addView(constraintLayout)
                setupComponents(context)
            }
    }

    private fun setupComponents(context: Context) {
        languageStore = AppPreferences.getInstance(context)

        mediaPlayer = MediaPlayer()

        // Only a Japanese target language shows the character-set picker and subscribes; for any
        // other language languageSubscription stays null.
        if (LessonTextHelper.getTargetLanguage(languageStore) == TargetLanguage.Japanese) {
            (binding.characterSetView as View).show()

            subscribeToCharSet()
        }
        // The order of these adds fixes the button indices 0 to 3 that the click listeners and
        // highlightButton rely on.
        buttons.add(binding.primaryButton as MaterialButton)
        buttons.add(binding.topImage as MaterialButton)
        buttons.add(binding.leftButton as MaterialButton)
        buttons.add(binding.rightButton as MaterialButton)

        buttons.forEachIndexed { index, materialButton ->
            materialButton.setOnClickListener(
                AnswerClickListener(this@FlashcardsView, index, 1),
            )
        }

        (binding.iconTwo as View).setOnClickListener(
            ViewClickListener(this@FlashcardsView, 11),
        )
        (binding.iconTwo as View).setOnLongClickListener(
            FlashcardLongClickListener(this@FlashcardsView),
        )
        (binding.iconOne as View).setDebouncedClickListener(action = {
            listener?.onConceptSelected(
                exerciseState?.conceptId,
                exerciseState?.exerciseType,
                exerciseState?.exerciseSubType,
            )
        })
    }

    /**
     * Reads preferences on the io scheduler and delivers on the main thread, because the handler
     * changes view text; a false emission is ignored.
     */
    private fun subscribeToCharSet() {
        languageSubscription =
            languageStore.activeTargetCharSet
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { isUpdated ->
                        if (isUpdated) {
                            setButtonsText(exerciseState)
                            setTitleText(exerciseState)
                        }
                    },
                )
    }

    /**
     * Rebuilds the player that onDetachedFromWindow released, and resubscribes only after an
     * earlier subscription was disposed, so a view that never subscribed stays unsubscribed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        if (languageSubscription?.isDisposed == true) {
            subscribeToCharSet()
        }
    }

    /**
     * Disposing first stops character-set updates from repainting a detached view; the player is
     * released and set to null so playAudio turns into a no-op.
     */
    override fun onDetachedFromWindow() {
        languageSubscription?.dispose()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDetachedFromWindow()
    }

    /**
     * TargetToTranslation labels always use the option text. TranslationToTarget in Japanese picks
     * the field that matches the active set, so MIXED at index 2 gives answerOptions[2].mixed, and
     * a null active set leaves the label empty. Any other card type clears every label.
     */
    private fun setButtonsText(exercisesSealed: ExerciseCard?) {
        buttons.forEachIndexed { index, materialButton ->
            when (exercisesSealed) {
                is ExerciseCard.Quiz.TextQuestion.TargetToTranslation -> {
                    materialButton.text = answerOptions?.get(index)?.let { answerOption -> answerOption.text }
                }
                is ExerciseCard.Quiz.TextQuestion.TranslationToTarget -> {
                    materialButton.text =
                        if (LessonTextHelper.getTargetLanguage(languageStore) == TargetLanguage.Japanese) {
                            LessonTextHelper.getActiveCharSet(languageStore)?.let { activeCharSet ->
                                when (activeCharSet) {
                                    CharacterSet.ROMAJI -> {
                                        answerOptions?.get(index)?.let { answerOption -> answerOption.romaji }
                                    }

                                    CharacterSet.MIXED -> {
                                        answerOptions?.get(index)?.let { answerOption -> answerOption.mixed }
                                    }

                                    CharacterSet.HIRAGANA_KATAKANA -> {
                                        answerOptions?.get(index)?.let { answerOption -> answerOption.hiraganaKatakana }
                                    }
                                }
                            }
                        } else {
                            answerOptions?.get(index)?.let { answerOption -> answerOption.text }
                        }
                }
                else -> materialButton.text = null
            }
        }
    }

    /**
     * Mirrors setButtonsText: the target-side card shows its prompt in the active Japanese set or
     * as plain text, and the translation-side card shows the support-language translation. A null
     * result skips HtmlFormatter and clears the title.
     */
    private fun setTitleText(exercise: ExerciseCard?) {
        (binding.inputOne as TextView).text =
            when (exercise) {
                is ExerciseCard.Quiz.TextQuestion.TargetToTranslation -> {
                    if (LessonTextHelper.getTargetLanguage(languageStore) == TargetLanguage.Japanese) {
                        LessonTextHelper.getActiveCharSet(languageStore)?.let { activeCharSet ->
                            when (activeCharSet) {
                                CharacterSet.ROMAJI -> exercise.romaji
                                CharacterSet.MIXED -> exercise.mixed
                                CharacterSet.HIRAGANA_KATAKANA -> exercise.hiraganaKatakana
                            }
                        }
                    } else {
                        exercise.text
                    }
                }
                is ExerciseCard.Quiz.TextQuestion.TranslationToTarget -> {
                    // Only "es-ES" and "es-MX" are matched exactly; any other support language
                    // code falls back to the enGB translation.
                    when (LessonTextHelper.getSupportLanguage(languageStore)) {
                        "es-ES" -> {
                            exercise.translation?.esES
                        }
                        "es-MX" -> {
                            exercise.translation?.esMX
                        }
                        else -> {
                            exercise.translation?.enGB
                        }
                    }
                }
                else -> null
            }?.let { title -> HtmlFormatter.format(title) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * In non-prod builds the concept id and type labels are shown and filled in as debug text
     * before the card is handled.
     */
    fun bindExercise(exercise: ExerciseCard) {
        if (context.resources.getBoolean(R.bool.is_prod).not()) {
            (binding.titleText as View).show()
            (binding.subtitleText as View).show()

            (binding.titleText as TextView).text = context.getString(R.string.exercises_concept_id).format(
                exercise.conceptId,
            )
            (binding.subtitleText as TextView).text = context.getString(R.string.exercises_concept_type).format(
                exercise.conceptType,
            )
        }

        // Only the two TextQuestion subtypes are accepted; any other card throws
        // IllegalStateException before any stored field changes. Options are copied into a new
        // list, so the view keeps its own copy.
        when (exercise) {
            is ExerciseCard.Quiz.TextQuestion.TargetToTranslation -> {
                exerciseState = exercise
                audioClip = exercise.dictionary
                audioPath = exercise.audio
                audioOverridePath = exercise.audioSlow
                answerOptions =
                    exercise.options
                        ?.toMutableList()
            }

            is ExerciseCard.Quiz.TextQuestion.TranslationToTarget -> {
                exerciseState = exercise
                audioClip = exercise.dictionary
                audioPath = exercise.audio
                audioOverridePath = exercise.audioSlow
                answerOptions =
                    exercise.options
                        ?.toMutableList()
            }

            else -> error("FlashcardsView: Cannot handle ExercisesSealed type")
        }

        setButtonsText(exercise)
        setTitleText(exercise)
    }

    /**
     * Path choice: slow with audioSlow set uses audioSlow, and slow with audioSlow null, or any
     * normal request, uses audioPath.
     */
    fun playAudio(isSlow: Boolean) {
        mediaPlayer?.let { mp ->
            val path = (if (isSlow) { audioOverridePath } else { null }) ?: audioPath

            try {
                mp.reset()
                mp.setDataSource(path)
                mp.prepareAsync()

                // Slow audio plays as soon as it is prepared. Normal-speed audio is prepared but
                // not started here: it sets pendingAudio and passes audioPath to the listener.
                mp.setOnPreparedListener {
                    if (isSlow) {
                        mp.start()
                    } else {
                        pendingAudio = true
                        audioPath?.let { url -> listener?.onAudioUrlRequested(url) }
                    }
                }
                mp.setOnCompletionListener {
                    listener?.onFinished()
                }
            } catch (error: Exception) {
                // An exception from reset, setDataSource or prepareAsync is only logged, and the
                // call ends without playback.
                AppLogger.error("MediaPlayer Exception %s", error.message)
            }
        }
    }

    /**
     * Swaps the speaker drawable; nothing in this class switches it back.
     */
    fun showAudioOffIcon() {
        (binding.iconTwo as ImageView).setImageResource(R.drawable.chat_audio_off)
    }

    /**
     * A null or -1 index means no answer, so nothing is styled; any other index outside 0 to 3
     * throws IndexOutOfBoundsException.
     */
    fun highlightButton(answerIndex: Int?) {
        if (answerIndex == null || answerIndex == -1) return
        val button = buttons[answerIndex]
        button.backgroundTintList = ContextCompat.getColorStateList(context, R.color.exercise_green)
        button.strokeWidth = 0
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        // Without a dictionary entry the icon tint matches the green fill; with one, the button
        // gets a TouchListener instead.
        if (audioClip == null) {
            button.iconTint = ContextCompat.getColorStateList(context, R.color.exercise_green)
        } else {
            button.setOnTouchListener(
                TouchListener(this@FlashcardsView, 1),
            )
        }
    }

    /**
     * Of these callbacks, this class itself calls onConceptSelected, onAudioUrlRequested and
     * onFinished.
     */
    interface Listener {
        fun onExerciseAnswered(
            exercise: ExerciseCard?,
            wasCorrect: Boolean,
        )

        fun onConceptSelected(
            conceptId: String?,
            exerciseType: String?,
            exerciseSubType: String?,
        )

        fun onAudioSourceChanged(dictionary: WordDictionaryDto?)

        fun onAudioUrlRequested(url: String?)

        fun onProgressUpdated(
            url: String?,
            percentage: Int,
            duration: Int,
            offset: Int,
            track: Int,
        )

        fun onFinished()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
