/*
 * A ConstraintLayout where the user builds a sentence from shuffled word tokens and then has it
 * checked. bindExercise loads an exercise and fills the flexbox list. refreshSentence rebuilds the
 * displayed text from selectedTokens, in the order they were picked. checkAnswer compares that
 * text with the exercise's correct answers in the active character set, colours the result and
 * reports it to the listener. A single MediaPlayer serves every playAudio call; it is released
 * when the view is detached and recreated when it is attached again.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.content.ExerciseCard
import app.content.ExercisesOptions
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.Card
import app.payment.LoadingListBinding
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.raltefen.kaizenlanguages.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import language.Language

class SentenceBuilderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        /**
         * Default value for correctAnswerIndex, and its fallback when checkAnswer finds no
         * matching answer.
         */
        private const val ZERO = 0
    }

    @JvmField var currentExercise: ExerciseCard.Question.SentenceBuilder? = null
    @JvmField var wordTokens: List<ExercisesOptions>? = null
    @JvmField var adapter: SentenceAdapter? = null
    @JvmField var isCorrect: Boolean = false
    @JvmField var isBusy: Boolean = false
    /**
     * Index into currentExercise.correctAnswers whose audio the speaker button replays; it stays 0
     * until checkAnswer finds a match.
     */
    private var correctAnswerIndex = ZERO
    /**
     * Tokens the user has picked, in order; refreshSentence joins them and bindExercise clears
     * them.
     */
    @JvmField val selectedTokens = mutableListOf<ExercisesOptions>()
    lateinit var binding: LoadingListBinding
    lateinit var languageConfig: AppPreferences
    @JvmField var grammarCard: Card? = null
    @JvmField var isLocked = false
    /**
     * Nulled on detach, so playAudio does nothing until onAttachedToWindow creates a new player.
     */
    private var mediaPlayer: MediaPlayer? = null
    @JvmField var listener: SentenceBuilderListener? = null
    private var subscription: Disposable? = null


    init {
        // Inflate layout
        binding = LoadingListBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        languageConfig = AppPreferences.getInstance(context)

        mediaPlayer = MediaPlayer()

        // The adapter's tap handler is given this view, so taps on tokens can reach its state.
        adapter = SentenceAdapter(
            languageConfig = languageConfig,
            tappedWordListener = SentenceOptionHandler(this)
        )

        if (LessonTextHelper.getTargetLanguage(languageConfig) == Language.Japanese) {
            (binding.headerText as View).show()
            subscription = languageConfig.activeTargetCharSet
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { charSet ->
                }
        }
        // Wrapping with FLEX_START lets tokens flow left to right onto new lines, like words in a
        // paragraph.
        val flexboxManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.listView.apply {
            layoutManager = flexboxManager
            adapter = this@SentenceBuilderView.adapter
        }

        binding.imageOne.setDebouncedClick { grammarCard?.let { listener?.onGrammarCard(it) } }
        (binding.sectionLayout as View).setOnClickListener { listener?.onFinished2() }
        // Replays the correct answer at correctAnswerIndex; before any check this is the first
        // answer.
        binding.iconView.setOnClickListener {
            playAudio(currentExercise?.correctAnswers?.get(correctAnswerIndex)?.audio, false)
        }

    }

    /**
     * Recreates the player only if onDetachedFromWindow released it, so a re-attached view can
     * still play sound.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
    }

    override fun onDetachedFromWindow() {
        // Frees the player's native resources while the view is off screen.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDetachedFromWindow()
    }

    /**
     * Picks the translation matching the support language code; any other code falls back to enGB.
     */
    private fun setTitleText(currentExercise: ExerciseCard.Question.SentenceBuilder) {
        (binding.shimmerLayout as TextView).text = when (LessonTextHelper.getSupportLanguage(languageConfig)) {
            "es-MX" -> currentExercise.translation?.esMX
            "es-ES" -> currentExercise.translation?.esES
            else -> currentExercise.translation?.enGB
        }
    }

    // UI callbacks
    fun setListener(listener: SentenceBuilderListener) {
        this.listener = listener
    }

    /**
     * Debug labels with concept id and type appear only when the is_prod resource is false.
     */
    fun bindExercise(exercise: ExerciseCard.Question.SentenceBuilder) {
        if (!context.resources.getBoolean(R.bool.is_prod)) {
            binding.labelOne.show()
            binding.labelTwo.show()
            binding.labelOne.text = context.getString(R.string.exercises_concept_id)
                .format(exercise.conceptId)
            binding.labelTwo.text = context.getString(R.string.exercises_concept_type)
                .format(exercise.conceptType)
        }
        currentExercise = exercise
        selectedTokens.clear()
        (binding.itemTextView as TextView).text = ""
        // Resets every option's isOn flag so that no token starts out selected from an earlier
        // attempt.
        exercise.options?.forEach { option ->
            option.isOn = false
        }
        // A new random order on each bind; the adapter receives a mutable copy of it.
        wordTokens = exercise.options?.shuffled()
        grammarCard = exercise.card

        setTitleText(exercise)

        // If the exercise has no options, the adapter keeps its previous items.
        wordTokens?.let { tokens ->
            adapter?.apply {
                items = tokens.toMutableList()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Joins the selected tokens as pronunciation text. For example, "Hola " followed by "!" is
     * trimmed to "Hola", then "!" is appended, giving "Hola!".
     */
    fun refreshSentence() {
        (binding.itemTextView as TextView).text = ""
        val sb = StringBuilder()
        selectedTokens.forEach { token ->
            val text = LessonTextHelper.getPronunciationForCharSet(token, languageConfig)
            val punctuations =
                listOf(".", "?", "!", ",")
            // punctuation sticks to the previous word, so the trailing space is trimmed first
            if (punctuations.contains(text?.trim())) {
                val trimmed = sb.trim()
                sb.clear()
                sb.append(trimmed)
            }
            sb.append(text)
        }
        (binding.itemTextView as TextView).text = sb.toString()
        // The listener is told only when the rebuilt text is empty, as after every selected token
        // has been removed.
        if (sb.isEmpty()) {
            listener?.onSentenceComplete()
        }
    }

    interface SentenceBuilderListener {
        fun onSentenceComplete()
        fun onAudioUrlRequested(audioUrl: String?)
        fun onExerciseAnswered(exercise: ExerciseCard?, isCorrect: Boolean)
        fun onConceptSelected(conceptId: String?, conceptType: String?, exerciseCard: String?)
        fun onProgressUpdated(level: String?, a1: Int, a2: Int, a3: Int, a4: Int)
        fun onGrammarCard(card: Card)
        fun onFinished2()


    }

    /**
     * Converts each correct answer into text for the active character set and skips answers
     * without text.
     */
    private fun getCorrectAnswers(): List<String> {
        val result = mutableListOf<String>()
        currentExercise?.correctAnswers?.forEach { token ->
            val text = LessonTextHelper.getTextForCharSet(token, languageConfig)
            text?.let { result.add(it) }
        }
        return result
    }

    fun playAudio(rawAudioUrl: String?, isCorrectSound: Boolean?) {
        // Does nothing while the player is null, that is, between detach and re-attach.
        mediaPlayer?.let { player ->
            try {
                // reset returns the player to its idle state, which setDataSource needs even if
                // earlier audio is still playing.
                player.reset()
                player.setDataSource(rawAudioUrl)
                player.prepareAsync()

                player.setOnPreparedListener(SpeakerPreparedListener(this, isCorrectSound))

                player.setOnCompletionListener(AudioOffCompletionListener(this, isCorrectSound))

            } catch (e: Exception) {
                // Failures such as a null or unreadable URL are logged and swallowed, so checking
                // continues without sound.
                AppLogger.log("MediaPlayer Exception %s", e.message)

            }
        }
    }

    fun checkAnswer() {
        // The finish button is shown and wired on every check, whether the answer is right or
        // wrong.
        binding.imageTwo.show()
        binding.imageTwo.setDebouncedClick { listener?.onFinished2() }
        val correctAnswersInText: List<String> = getCorrectAnswers()
        val currentSentenceString = (binding.itemTextView as TextView).text.toString().trim()
        val currentWords = currentSentenceString
        // The match must be exact after trimming, so case and punctuation count: "hola!" does not
        // match "Hola!".
        val matchingAnswer = correctAnswersInText.firstOrNull { it.trim() == currentWords}

        // With no match, indexOf is skipped, the index becomes -1 and is then reset to 0.
        correctAnswerIndex = matchingAnswer?.let { correctAnswersInText.indexOf(it) } ?: -1
        if (correctAnswerIndex == -1) {
            correctAnswerIndex = ZERO
        }

        if (matchingAnswer != null) {
            isCorrect = true
            (binding.itemTextView as TextView).setTextColor(ContextCompat.getColor(context, R.color.payment_discount_green))
            binding.iconView.show()
            currentExercise?.let {
                // Counted only on success, and incremented once for each correct check.
                it.attemptsBeforeCorrect++
            }
            listener?.onExerciseAnswered(currentExercise, true)
            // The answer's audio is played only after the success sound, through runAfterSound.
            context.runAfterSound(true) {
                val audioUrl = currentExercise
                    ?.correctAnswers
                    ?.get(correctAnswerIndex)?.audio
                playAudio(audioUrl, true)
            }

            // Only a new exercise reports progress, passing its own level together with fixed
            // counts.
            currentExercise?.takeIf { it.isNew }?.run {
                listener?.onProgressUpdated(level, 0, 1, 0, 1)
            }

            // The grammar button is shown, fully opaque, only when the exercise has a card.
            if (grammarCard != null) {
                binding.imageOne.show()
                binding.imageOne.alpha = 1.0F
            }
            binding.dividerView.show()
        } else {
            isCorrect = false

            (binding.itemTextView as TextView).setTextColor(ContextCompat.getColor(context, R.color.raltefen_red))
            // Over 500 ms the token list slides down by half its height (200 px for a 400 px list)
            // and fades out; EndActionRunnable then gets the last correct answer's text.
            if (correctAnswersInText.isNotEmpty()) {
                val correctAnswersText = correctAnswersInText.lastOrNull()
                binding.listView
                    .animate()
                    .translationY((binding.listView.height.toFloat() / 2))
                    .alpha(0F)
                    .setDuration(500)
                    .withEndAction(EndActionRunnable(binding.listView, this, correctAnswersText))
                    .start()
            }
            currentExercise?.let {
                // Each wrong check increases the count by one, and the listener is then told of
                // the failure.
                it.incorrectAttempts++
            }

            listener?.onExerciseAnswered(currentExercise, false)

            context.showLoading(false)
            context.vibrate(150)
        }

        // In both outcomes the listener's onAudioUrlRequested receives the exercise level.
        listener?.onAudioUrlRequested(
            currentExercise?.level
        )
    }
}
