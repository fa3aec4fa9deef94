/*
 * Shows a listening exercise with four answer buttons. setExercise stores the exercise, its
 * options and its dictionary entry, picks an avatar image and fills the buttons through
 * setButtonsText. For a Japanese target, button text follows the active kana mode, and a
 * subscription to the preferences' character-set stream re-runs setButtonsText on the main thread
 * each time the stream emits. playAudio loads the normal or slow URL into one shared MediaPlayer,
 * which prepares asynchronously; separate listener objects that hold this view handle preparation
 * and completion. On detach the player and the subscription are released, and on attach they are
 * created again where one existed.
 */
package app.audio

import ads.AvatarImages
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.adfree.ButtonTouchListener
import app.content.ExerciseCard
import app.content.ExercisesOptions
import app.content.WordDictionaryDto
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.listeners.ClickDispatcher
import app.model.KanaInputMode
import app.payment.AudioToTargetBinding
import characters.CharacterAvatar
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R
import extensions.setDebouncedClickListener
import extensions.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import language.Language
import logging.AppLogger

class AudioToTargetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    interface Listener {
        fun onExerciseAnswered(exercise: ExerciseCard?, isCorrect: Boolean)

        fun onConceptSelected(conceptId: String?, conceptType: String?, content: String?)

        fun onAudioUrlRequested(url: String?)

        fun onAudioSourceChanged(audioSource: WordDictionaryDto?)

        fun onProgressUpdated(
            title: String?,
            progress: Int,
            total: Int,
            correctCount: Int,
            wrongCount: Int,
        )

        fun onFinished()
    }

    lateinit var binding: AudioToTargetBinding

    /**
     * Read once at construction and again on every setButtonsText call, so the current language
     * and character set are always the ones used.
     */
    private var settings: AppPreferences

    @JvmField var listener: Listener? = null

    @JvmField var exercise: ExerciseCard.Quiz.AudioQuestion.AudioToTarget? = null

    @JvmField var choices: List<ExercisesOptions>? = null

    private var isPlaying: Boolean = false

    @JvmField var audioSource: WordDictionaryDto? = null

    /**
     * Set only when the target language is Japanese at construction, and null otherwise.
     */
    private var audioJob: Disposable? = null

    /**
     * The list order fixes the index given to each AnswerClickListener, the index used in choices
     * and the index highlightButton accepts.
     */
    @JvmField val buttons = mutableListOf<MaterialButton>()

    /**
     * Null between onDetachedFromWindow and the next onAttachedToWindow, and playAudio does
     * nothing while it is null.
     */
    var mediaPlayer: MediaPlayer? = null

    init {
        // The view is inflated without attaching, then bound and added by hand, so the binding
        // wraps the inflated root rather than this view.
        LayoutInflater.from(context).inflate(
            R.layout.view_audio_to_target, this, false
        ).also {
            binding = AudioToTargetBinding.bind(it)

            addView(it as ConstraintLayout)
        }

        settings = AppPreferences.getInstance(context)

        mediaPlayer = MediaPlayer()

        // The language is checked only here, so a language change after construction does not
        // start or stop the subscription.
        if (LessonTextHelper.getTargetLanguage(settings) == Language.Japanese) {
            binding.japaneseCharacterSetView.show()
            // Refresh the answer texts whenever the active character set changes
            audioJob = observeCharSet()
        }

        buttons.apply {
            add(binding.audioToTargetButton1)
            add(binding.audioToTargetButton2)
            add(binding.audioToTargetButton3)
            add(binding.audioToTargetButton4)
        }.forEachIndexed { index, button ->
            button.setOnClickListener(AnswerClickListener(this, index))
        }

        binding.audioToTargetVisualizer.setOnClickListener(
            ClickDispatcher(this, 12)
        )

        binding.audioToTargetVisualizer.setOnLongClickListener(SpeakLongClickListener(this))

        binding.audioToTargetReportIssue.apply {
            setDebouncedClickListener(ExerciseInfoCallback(this@AudioToTargetView))
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Work is subscribed on the io scheduler but delivered on the main thread, because
     * setButtonsText writes to views.
     */
    private fun observeCharSet(): Disposable = settings.activeTargetCharSet
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = {
            setButtonsText(choices)
        })

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        // A disposed subscription is resubscribed only after a detach. A null job stays null, so a
        // non-Japanese view never subscribes, and a live job is not duplicated.
        if (audioJob?.isDisposed == true) {
            audioJob = observeCharSet()
        }
    }

    override fun onDetachedFromWindow() {
        // The job is disposed and the player released and nulled before super, so later playAudio
        // calls skip the released player.
        audioJob?.dispose()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDetachedFromWindow()
    }

    /**
     * A non-null list needs at least four entries, one per button. A null list leaves every button
     * with null text. For example, in MIXED mode button 2 shows choices[2].mixed.
     */
    fun setButtonsText(choices: List<ExercisesOptions>?) {
        buttons.forEachIndexed { viewIndex, button ->
            val currentExercise = choices?.get(viewIndex)

            val targetLanguage = LessonTextHelper.getTargetLanguage(settings)
            when (targetLanguage) {
                Language.Japanese -> {
                    when (LessonTextHelper.getActiveCharSet(settings)) {
                        KanaInputMode.ROMAJI -> {
                            button.text = currentExercise?.romaji
                        }

                        KanaInputMode.MIXED -> {
                            button.text = currentExercise?.mixed
                        }

                        KanaInputMode.HIRAGANA_KATAKANA -> {
                            button.text = currentExercise?.hiraganaKatakana
                        }

                        else -> {
                            button.text = null
                        }
                    }
                }

                else -> {
                    button.text = currentExercise?.text
                }
            }
        }
    }

    fun setExercise(exercise: ExerciseCard.Quiz.AudioQuestion.AudioToTarget) {
        // Outside production builds, the concept id and type are shown for inspection.
        if (!context.resources.getBoolean(R.bool.is_prod)) {
            binding.audioToTargetConceptId.show()
            binding.audioToTargetConceptType.show()
            binding.audioToTargetConceptId.text = String.format(
                context.getString(R.string.exercises_concept_id),
                exercise.conceptId
            )
            binding.audioToTargetConceptType.text = String.format(
                context.getString(R.string.exercises_concept_type),
                exercise.conceptType
            )
        }

        this.exercise = exercise

        // The options are copied into a List and kept, so that later character-set emissions can
        // redraw the buttons.
        this.choices = exercise.options?.toList()

        this.audioSource = exercise.dictionary

        val concept = exercise.character
        val defaultCharacterGender = exercise.defaultCharacterGender

        // This looks for an AvatarImages id whose key equals exercise.character. A result of 0
        // means no match, and then no drawable is looked up.
        val resourceId = AvatarImages.ids().firstOrNull { key ->
            AvatarImages.key(key) == concept
        } ?: 0
        val characterDrawableResId = if (resourceId != 0) {
            AvatarImages.drawable(resourceId)
        } else {
            null
        }

        // The priority is a CharacterAvatar image first, then an AvatarImages drawable, then the
        // default gendered image below.
        val character = CharacterAvatar.fromKey(concept)
        if (character?.imageRes != null) {
            binding.audioToTargetAvatar.setImageResource(character.imageRes)
        } else if (characterDrawableResId != null) {
            binding.audioToTargetAvatar.setImageResource(characterDrawableResId)
        } else {
            // Default gendered avatar chosen by the target language and its variant
            when (LessonTextHelper.getTargetLanguage(settings).ordinal) {
                0 -> {
                    // Only the exact string "feminine" picks the first image. Any other value,
                    // including null, picks the second.
                    if (defaultCharacterGender == "feminine") {
                        binding.audioToTargetAvatar.setImageResource(2131166716)
                    } else {
                        binding.audioToTargetAvatar.setImageResource(2131166721)
                    }
                }

                1 -> {
                    // If the variant is null or its ordinal matches no branch, setImageResource is
                    // not called and the avatar keeps its previous image.
                    when (LessonTextHelper.getTargetLanguageVariant(settings)?.ordinal) {
                        0 -> {
                            if (defaultCharacterGender == "feminine") {
                                binding.audioToTargetAvatar.setImageResource(2131167152)
                            } else {
                                binding.audioToTargetAvatar.setImageResource(2131167155)
                            }
                        }

                        1 -> {
                            if (defaultCharacterGender == "feminine") {
                                binding.audioToTargetAvatar.setImageResource(2131167175)
                            } else {
                                binding.audioToTargetAvatar.setImageResource(2131167179)
                            }
                        }

                        else -> {}
                    }
                }

                2 -> {
                    when (LessonTextHelper.getTargetLanguageVariant(settings)?.ordinal) {
                        2, 3 -> {
                            if (defaultCharacterGender == "feminine") {
                                binding.audioToTargetAvatar.setImageResource(2131166587)
                            } else {
                                binding.audioToTargetAvatar.setImageResource(2131166588)
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }

        setButtonsText(choices)
    }

    fun playAudio(slow: Boolean) {
        // Slow playback falls back to the normal URL. For example, audioSlow = null and audio =
        // "a" gives "a". Normal playback never uses audioSlow.
        val url = if (slow) {
            exercise?.audioSlow ?: exercise?.audio
        } else {
            exercise?.audio
        }

        mediaPlayer?.let { mediaPlayer ->
            try {
                mediaPlayer.apply {
                    // reset returns the player to its idle state, so a new data source can be set
                    // even after earlier playback.
                    reset()

                    setDataSource(url)
                    // prepareAsync returns at once, and the prepared callback runs later.
                    prepareAsync()

                    setOnPreparedListener(AudioPreparedListener(this@AudioToTargetView))
                    setOnCompletionListener(PlaybackResetListener(this@AudioToTargetView))
                }
            } catch (e: Exception) {
                // Exceptions thrown while setting the source or preparing are logged, not
                // rethrown, so a failed load leaves the view silent.
                AppLogger.error("MediaPlayer Exception %s", e.message)
            }
        }
    }

    /**
     * Stops the animation only when the current drawable is an AnimationDrawable, then replaces it
     * with a static frame.
     */
    fun stopVisualizer() {
        (binding.audioToTargetVisualizer.drawable as? AnimationDrawable)?.stop()

        binding.audioToTargetVisualizer.setImageResource(R.drawable.icon_visualizer_1)
    }

    fun highlightButton(viewIndex: Int?) {
        // Null or -1 means there is no button to highlight. Any other index outside 0..3 throws.
        if (viewIndex == null || viewIndex == -1) {
            return
        }

        buttons[viewIndex].let { button ->
            button.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.exercise_green)
            button.strokeWidth = 0
            button.setTextColor(ContextCompat.getColor(context, R.color.white))
            // With no dictionary entry, the icon is tinted the same green as the background.
            // Otherwise a ButtonTouchListener holding this view is attached to the button.
            if (audioSource == null) {
                button.iconTint = ContextCompat.getColorStateList(context, R.color.exercise_green)
            } else {
                button.setOnTouchListener(ButtonTouchListener(this))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
