/*
 * Wires the bottom navigation to the registered listener and shows the home screen's bars. The
 * lesson from setLesson and the open indefinite bar are kept, so feedback can be sent with the
 * lesson's language and the bar dismissed later; until registerListener, tab taps are refused and
 * answers go nowhere.
 */
package mainview

import android.content.Context
import android.view.View
import analytics.AnalyticsEvent
import app.lesson.LessonDto
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.LessonFeedback
import app.tracking.AnalyticsTracker
import com.google.android.material.snackbar.Snackbar
import com.raltefen.kaizenlanguages.R
import databinding.ActivityMainBinding
import language.Language
import lesson.LessonEndType

/**
 * The home screen's view: the bottom navigation switches the tab through the listener (the writing tab shows for
 * Japanese only); the feedback prompts are bars at the bottom of the screen.
 */
class MainViewMvcImpl(
    private val binding: ActivityMainBinding,
    private val analytics: AnalyticsTracker,
    private val sharedPrefs: AppPreferences,
    private val context: Context,
) : MainViewMvc {
    /**
     * Null before registerListener and after unregisterListener; calls through it are skipped
     * then.
     */
    private var listener: MainListener? = null
    private var lesson: LessonDto? = null
    /**
     * The open indefinite bar, kept only so resetFeedbackPrompt can dismiss it.
     */
    private var prompt: Snackbar? = null

    init {
        // Decided once, here, from the target language read at construction.
        binding.bottomNavigation.menu.findItem(R.id.icon_writing_bottom_nav_bar).isVisible =
            LessonTextHelper.getTargetLanguage(sharedPrefs) == Language.Japanese
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val target = listener
            when (item.itemId) {
                R.id.icon_lessons_bottom_nav_bar -> target?.showLessonsFragment()
                R.id.icon_exercises_bottom_nav_bar -> target?.showExerciseFragment()
                R.id.icon_writing_bottom_nav_bar -> target?.showWritingFragment()
                R.id.icon_progress_bottom_nav_bar -> target?.showProgressFragment()
                R.id.icon_profile_bottom_nav_bar -> target?.showProfileFragment()
            }
            // False while no listener is set, so the tapped tab is not shown as selected.
            target != null
        }
    }

    override fun registerListener(listener: MainListener) {
        this.listener = listener
    }

    override fun unregisterListener() {
        listener = null
    }

    /** The reminder of the given day was tapped. */
    override fun showNotificationDay(dayNumber: Int) {
        // Two events per tap: one named with the day, e.g. tap_notification_id_3, and one carrying
        // it as notification_id.
        analytics.logEvent(event = "tap_notification_id_$dayNumber")
        analytics.logEvent(AnalyticsEvent.didTapOnNotification, trackMap = mapOf("notification_id" to dayNumber))
    }

    /** The screen appears from behind the loading cover. */
    override fun showRevealAnimation() {
        binding.mainRevealLoading.visibility = View.VISIBLE
        // Shows the cover, waits 500 ms, fades it out over 400 ms, then removes it from layout so
        // it takes no touches.
        binding.mainRevealLoading.animate().alpha(0f).setStartDelay(500L).setDuration(400L)
            .withEndAction { binding.mainRevealLoading.visibility = View.GONE }.start()
    }

    override fun setLesson(lesson: LessonDto) {
        this.lesson = lesson
    }

    /** Asks how the finished lesson was; the answer is saved once, and the question isn't asked again. */
    override fun showLessonFeedback() {
        val finished = lesson ?: return
        showPrompt(context.getString(R.string.placement_lesson_feedback_title), LessonEndType.AfterLesson) {
            // Written before the listener call, so the flag is saved even with no listener
            // registered.
            sharedPrefs.putBoolean("LESSON_FEEDBACK_SEEN", true)
            listener?.savePlacementFeedback(LessonFeedback.JustRight, finished.targetLanguage)
        }
    }

    override fun showFeedbackBanner(lesson: String) {
        // A short bar that hides by itself; it isn't kept in prompt, so resetFeedbackPrompt leaves
        // it alone.
        Snackbar.make(binding.root, context.getString(R.string.raltefen_feedback_title), Snackbar.LENGTH_SHORT).show()
    }

    override fun resetFeedbackPrompt() {
        prompt?.dismiss()
        prompt = null
    }

    /** After leaving a lesson: an offer to tell how it went. */
    override fun showFeedbackPrompt() {
        showPrompt(context.getString(R.string.raltefen_feedback_title), LessonEndType.ExitLesson) {}
    }

    private fun showPrompt(text: String, endType: LessonEndType, onAnswer: () -> Unit) {
        prompt = Snackbar.make(binding.root, text, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.raltefen_feedback_continue) {
                // onAnswer runs first; then the listener gets JustRight with the prompt's end
                // type, e.g. ExitLesson from showFeedbackPrompt.
                onAnswer()
                listener?.showRaltefenFeedback(endType, LessonFeedback.JustRight, language())
            }.also { it.show() }
    }

    /**
     * Read when the action is tapped, so the language current at that moment is sent.
     */
    private fun language() = LessonTextHelper.getTargetLanguage(sharedPrefs).value
}
