/*
 * A ConstraintLayout that shows an explanation's title, subtitle, example and translation, and
 * plays the example's audio. During construction, bind collects the child views into binding,
 * loads preferences and creates a MediaPlayer. For a Japanese target language it also subscribes
 * to the active character set, so that ExplanationLambda can re-render the texts through updateUi.
 * setExplanation stores the explanation that later re-renders and playExample read. The player and
 * the subscription are released on detach and recreated on attach.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.content.ExerciseCard.Explanation
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView
import language.Language
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class ExplanationView @JvmOverloads constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in bind, which runs from init, so every other member can rely on it being set.
     */
    lateinit var binding: ExplanationViewBinding
    @JvmField
    var explanation: Explanation? = null
    /**
     * Created in bind and in onAttachedToWindow, then released and nulled on detach, so
     * playExample does nothing while the view is detached.
     */
    private var player: MediaPlayer? = null
    /**
     * The character-set subscription; it is non-null only for a Japanese target language, and the
     * null check on attach keeps it to one subscription.
     */
    private var ttsJob: Disposable? = null
    private lateinit var userSettings: AppPreferences

    init {
        bind(context)
    }


    /**
     * Both strings go through highlightAsterisks, one into the explanation body and one into the
     * example view.
     */
    private fun setTexts(explanationText: String?, exampleText: String?) {
        LessonTextHelper
                .helpers
                .highlightAsterisks(binding.explanationExplanation, explanationText, context)
        LessonTextHelper
                .helpers
                .highlightAsterisks(binding.explanationExample, exampleText, context)
    }


    /**
     * Japanese picks the text variant by active character set. For example, Romaji uses
     * subTitleRomaji and exampleRomaji. Any other set leaves the texts as they were, and
     * non-Japanese languages use subTitleText and exampleText.
     */
    private fun setUiData(explanation: Explanation) {
        val lang = LessonTextHelper.helpers.getTargetLanguage(userSettings)
        if (lang == Language.Japanese) {
            when (LessonTextHelper.helpers.getActiveCharSet(userSettings)) {
                TargetCharSet.Mixed -> setTexts(explanation.subTitleMixed, explanation.exampleMixed)
                TargetCharSet.HiraganaKatakana -> setTexts(explanation.subTitleHiraganaKatakana, explanation.exampleHiraganaKatakana)
                TargetCharSet.Romaji -> setTexts(explanation.subTitleRomaji, explanation.exampleRomaji)
                else -> {}
            }
        }
        else {
            setTexts(explanation.subTitleText, explanation.exampleText)
        }
    }


    /**
     * Stores the explanation for later character-set changes and playback, then fills the title,
     * the texts and the translation.
     */
    fun setExplanation(explanation: Explanation) {
        this.explanation = explanation
        binding.explanationTitle.text = context.getString(R.string.exercises_explanation_title)
        setUiData(explanation)
        val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(userSettings)
        // "es-ES" and "es-MX" get their own translations, and every other code falls back to enGB.
        // A missing exampleTranslation yields null.
        val translation = when (supportLanguage) {
            "es-ES" -> explanation.exampleTranslation?.esES
            "es-MX" -> explanation.exampleTranslation?.esMX
            else -> explanation.exampleTranslation?.enGB
        }
        LessonTextHelper.helpers.highlightAsterisks(binding.explanationTranslation, translation, context)

    }


    private fun bind(context: Context) {
        // Inflated with attachToRoot false so that the root can be cast and then added explicitly
        // by addView below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_explanation, this, false)

        // Every child view is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val explanationView = view as ConstraintLayout
        val explanationExample = ViewFinder.find(view, R.id.explanation_example) as AppCompatTextView?
                ?: throw missingView(R.id.explanation_example)
        val explanationExampleContainer = ViewFinder.find(view, R.id.explanation_example_container) as LinearLayoutCompat?
                ?: throw missingView(R.id.explanation_example_container)
        val explanationExplanation = ViewFinder.find(view, R.id.explanation_explanation) as AppCompatTextView?
                ?: throw missingView(R.id.explanation_explanation)
        val explanationGuideLine = ViewFinder.find(view, R.id.explanation_guideline) as Guideline?
                ?: throw missingView(R.id.explanation_guideline)
        val explanationTitle = ViewFinder.find(view, R.id.explanation_title) as AppCompatTextView?
                ?: throw missingView(R.id.explanation_title)
        val explanationTranslation = ViewFinder.find(view, R.id.explanation_translation) as AppCompatTextView?
                ?: throw missingView(R.id.explanation_translation)
        val japaneseCharacterSetView = ViewFinder.find(view, R.id.japanese_character_set_view) as JapaneseCharactersSetView?
                ?: throw missingView(R.id.japanese_character_set_view)
        // Built only after every lookup has succeeded, so a partly filled binding never exists.
        binding = ExplanationViewBinding(
                explanationView, explanationExample, explanationExampleContainer,
                explanationExplanation, explanationGuideLine, explanationTitle, explanationTranslation,
                japaneseCharacterSetView
        )
        addView(explanationView)
        // Must be set before the target-language check below and before observeCharSet reads
        // activeTargetCharSet.
        userSettings = AppPreferences.getInstance(context)
        player = MediaPlayer()
        // The character-set view is shown, and the subscription started, only for Japanese.
        if (LessonTextHelper.helpers.getTargetLanguage(userSettings) == Language.Japanese) {
            binding.japaneseCharacterSetView.show()
            ttsJob = observeCharSet()
        }

        // Tap and long press on the example are routed to listeners that hold this view.
        binding.explanationExample.setOnClickListener(ExplanationClickListener(this))
        binding.explanationExample.setOnLongClickListener(ExplanationLongClickListener(this))

    }


    companion object {
        const val defaultValue = 0


        /**
         * Gives ExplanationLambda access to the private setUiData.
         */
        fun updateUi(view: ExplanationView, it: Explanation) {
            view.setUiData(it)
        }
    }


    /**
     * Subscription work runs on IoScheduler and each Boolean emission is handled on MainScheduler;
     * ExplanationLambda re-renders only on true.
     */
    private fun observeCharSet(): Disposable = userSettings
            .activeTargetCharSet
            .subscribeOn(IoScheduler)
            .observeOn(MainScheduler)
            .subscribeBy(
                    onNext = ExplanationLambda(this)
            )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An earlier detach may have released and nulled the player, so playback after reattaching
        // needs a fresh one.
        if (player == null) {
            player = MediaPlayer()
        }
        // Same Japanese condition as in bind; the null check stops a second subscription when bind
        // has already made one.
        if (ttsJob == null && LessonTextHelper.helpers.getTargetLanguage(userSettings) == Language.Japanese) {
            ttsJob = observeCharSet()
        }
    }


    /**
     * Both are released before super, and nulling them lets onAttachedToWindow recreate them.
     */
    override fun onDetachedFromWindow() {
        player?.release()
        player = null
        ttsJob?.dispose()
        ttsJob = null
        super.onDetachedFromWindow()
    }


    /**
     * When slow is true, exampleAudioSlow is used, falling back to exampleAudio if it is null. For
     * example, slow=true with no slow audio plays the normal clip.
     */
    fun playExample(slow: Boolean) {
        val audio = if(!slow) explanation?.exampleAudio
        else {
            when (val slowAudio = this.explanation?.exampleAudioSlow) {
                null -> explanation?.exampleAudio
                else -> slowAudio
            }
        }
        player?.apply {
            try {
                // The player is reset before it gets a new source, whatever state it is in.
                reset()
                setDataSource(audio)
                // Preparation is asynchronous; SpeakerPreparedListener2 sets the speaker icon and
                // starts playback once it completes.
                prepareAsync()
                setOnPreparedListener(SpeakerPreparedListener2(slow, this@ExplanationView))
                setOnCompletionListener(ExampleSpeakerCompletionListener(this@ExplanationView))
            } catch (e: Exception) {
                AppLogger.log("MediaPlayer Exception %s", e.message)
            }
        }
    }
}
