/*
 * Binds the exercises screen's views to an ExercisesListener. The constructor sets the premium
 * texts from the remote freemium mode and wires the click handlers once. Each handler forwards
 * through the nullable listener, so taps before setListener or after reset are dropped. The show
 * methods only push data into the binding and can be called in any order.
 */
package app.ui.clicks

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.content.ExercisesUiModel
import app.languages.HeaderUiData
import app.lesson.text.LessonTextHelper
import app.payment.ExercisesBinding
import com.raltefen.kaizenlanguages.R
import config.RemoteSettings
import formatting.fromHtml
import views.dpToPx
import views.setThrottledClickListener
import views.updateMargins

class ExercisesViewImpl(private val remoteConfig: RemoteSettings,
                        private val binding: ExercisesBinding,
                        private val context: Context): ExercisesView {

    /**
     * Read on each click rather than captured, so replacing or clearing it affects handlers that
     * are already attached.
     */
    @JvmField
    var listener: ExercisesListener? = null

    init {
        // Only the exact value "in_app_ads" selects the ads wording; any other value gets the
        // lesson-limit texts.
        if (remoteConfig.freemiumMode == "in_app_ads") {
            binding.exercisesPremiumHeader.text = context.getString(R.string.writing_go_premium_main_button_header_ads)
            binding.exercisesPremiumBody.text = context.getString(R.string.writing_go_premium_main_button_body_ads)
        } else {
            binding.exercisesPremiumHeader.text = context.getString(R.string.writing_go_premium_main_button_header_lesson_limit)
            binding.exercisesPremiumBody.text = context.getString(R.string.writing_go_premium_main_button_body_lesson_limit)
        }
        binding.exercisesPremiumIcon.setThrottledClickListener {
            // The same icon leads to either callback: onPremiumClick under the in-app-ads plan,
            // onLockedClick otherwise, decided by LessonTextHelper at tap time.
            if (LessonTextHelper.helpers.isInAppAdsPlan(remoteConfig)) {
                listener?.onPremiumClick()
            } else {
                listener?.onLockedClick()
            }
        }
        binding.exercisesLanguageContainer.setThrottledClickListener {
            listener?.onLanguageClick()
        }
        binding.exercisesProgressHolder.setThrottledClickListener {
            listener?.onProgressClick()
        }
        binding.exerciseGrammarHolder.setThrottledClickListener { listener?.onGrammarClick() }
        binding.exerciseWordsHolder.setThrottledClickListener { listener?.onWordsClick() }
        // Wired with the platform setOnClickListener rather than the setThrottledClickListener
        // used for the other targets.
        binding.exercisesPremiumHolder.setOnClickListener {
            listener?.onPremiumClick()
        }
        binding.exercisesBeginBtn.setThrottledClickListener {
            listener?.onBeginClick()
        }
    }

    override fun reset() {
        listener = null
    }

    override fun showExerciseInfo(data: HeaderUiData) {
        // data.flag is used as a drawable resource and data.language as a string resource id,
        // whose text is parsed as HTML before display.
        binding.exercisesFlag.setImageResource(data.flag)
        binding.exercisesLanguage.text = context.getString(data.language).fromHtml()
        binding.exercisesStreak.text = data.streakValue
        binding.exercisesUserScore.text = data.scoreValue
    }

    /**
     * The icon, its label and the holder are shown together when premium is true and all hidden
     * otherwise.
     */
    override fun setPremiumVisible(premium: Boolean) {
        binding.exercisesPremiumIcon.isVisible = premium
        binding.exercisesPremiumTv.isVisible = premium
        binding.exercisesPremiumHolder.isGone = !premium
        // The 8dp end margin is set only when hiding; showing again leaves whatever margin the
        // score view already has.
        if (!premium) {
            binding.exercisesUserScore.updateMargins(end = 8.dpToPx(context))
        }
    }

    override fun setListener(listener: ExercisesListener) {
        this.listener = listener
    }

    override fun showProgress(progress: ExercisesUiModel) {
        binding.exercisesWordsCount.text = progress.wordsEncountered.toString()
        binding.exercisesGrammarCount.text = progress.grammarEncountered.toString()
        // The level template is filled with currentExerciseLevel and then
        // currentExerciseLevelName, using the default locale, so its placeholders must take them
        // in that order.
        binding.exercisesLevel.text = String.format(
                context.getString(R.string.exercises_progress_level),
                progress.currentExerciseLevel,
                progress.currentExerciseLevelName
        )
        // The completion template takes a single argument, the percentage.
        binding.exercisesComplete.text = String.format(
                context.getString(R.string.exercises_complete_value),
                progress.currentExercisesPercentage
        )
    }
}
