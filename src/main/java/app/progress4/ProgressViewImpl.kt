/*
 * Fills and wires the daily-progress screen from one generated binding. The caller sets a
 * ProgressListener, calls bind once to attach click handlers, number the seven day banners and
 * show the reminder time, and calls bindStreak whenever a new UserProgress arrives. The three goal
 * cards (10, 20 and 30) are restyled through highlightGoal, both from the stored daily goal and
 * from taps; a tap restyles first and then tells the listener. The reminder time is read from
 * AppPreferences, and a preference flag makes the first-view analytics event fire only once. The
 * listener is the only state that changes after construction, and reset clears it.
 */
package app.progress4

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat2.ClickListener
import app.languages.HeaderUiData
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.LessonTextHelper
import app.payment.CompletionBannerBinding
import databinding.ProgressBinding
import app.tracking.AnalyticsTracker
import com.raltefen.kaizenlanguages.R
import extensions.setOnThrottledClickListener
import formatting.HtmlFormatter
import java.util.Date
import progress.UserProgress

class ProgressViewImpl(
    private val prefs: AppPreferences,
    private val binding: ProgressBinding,
    private val dateFormatter: DateFormatter,
    private val context: FragmentActivity,
    private val analytics: AnalyticsTracker
) : ProgressView {

    /**
     * Null before setListener and after reset; while null, taps still restyle goal cards but
     * nobody is notified.
     */
    private var listener: ProgressListener? = null

    /** The activity whose fragment manager shows the reminder sheet. */
    val host: FragmentActivity get() = context

    /**
     * The seven day banners in display order, so index 0 is day 1; the same list goes to both
     * streak helpers in bindStreak.
     */
    private var progressViews: List<CompletionBannerBinding> = emptyList()

    /**
     * The three goal values serve both as the branch keys in highlightGoal and as the values sent
     * to onGoalSelected, so a stored dailyGoal matches a card only if it equals one of them.
     */
    private val goal10: Int = 10
    private val goal20: Int = 20
    private val goal30: Int = 30

    /**
     * The list is fixed once here; bind and bindStreak depend on its order to match days to
     * banners.
     */
    init {
        progressViews =
            listOf(binding.progressProgress1,
                binding.progressProgress2,
                binding.progressProgress3,
                binding.progressProgress4,
                binding.progressProgress5,
                binding.progressProgress6,
                binding.progressProgress7)
    }

    override fun reset() {
        listener = null
    }

    override fun bindLanguage(data: HeaderUiData) {
        // data.language is a string resource id, resolved and passed through HtmlFormatter so
        // markup in the string is rendered.
        binding.languageFlag.setImageResource(data.flag)
        binding.languageName.text = HtmlFormatter.fromHtml(context.getString(data.language))
    }

    override fun updateReminderTime() {
        // A stored value of 0 counts as "no time set", and the current time is formatted instead,
        // so the row always shows some time.
        val timeInMillis = prefs.getLong("NOTIFICATION_TIME")
        val date = if (timeInMillis == 0L) {
            null
        } else {
            Date(timeInMillis)
        }

        // If formatTime returns null, the previous reminder text stays as it was.
        dateFormatter.formatTime(date ?: Date())?.let {
            binding.reminderTimeText.text = it
        }
        binding.tapToChangeText.text = context.getString(R.string.progress_tap_to_change)
    }

    @SuppressLint("SetTextI18n")
    override fun bind() {

        // Every handler in bind reads listener at click time, so a listener set after bind still
        // receives the taps.
        binding.progressLanguageContainer.setOnThrottledClickListener {
            listener?.onLanguageClicked()
        }

        // The event is logged before the flag is written, so it fires once per preference store;
        // with the flag already true, nothing is logged.
        if (!prefs.getBoolean("DID_SEE_USER_PROGRESS_FIRST_TIME", false)) {
            analytics.logEvent(AnalyticsEvent.didSeeUserProgressSectionForFirstTime, logToMixpanelAsWell = false)
            prefs.putBoolean("DID_SEE_USER_PROGRESS_FIRST_TIME", true)
        }

        updateReminderTime()

        // Each banner is labelled with its 1-based day, e.g. index 0 shows "1" and index 6 shows
        // "7".
        progressViews.forEachIndexed { index, it ->
            val day = index + 1
            it.completionText.text = day.toString()
        }

        // Unlike the goal cards and the language header, the reminder row uses a plain click
        // listener built with this view.
        binding.reminderRow.setOnClickListener(ClickListener(this, 5))

        // The card is restyled before the listener is told, so the highlight changes even when no
        // listener is set.
        binding.progress10xp.setOnThrottledClickListener {
            highlightGoal(selectedGoal = goal10)
            listener?.onGoalSelected(selectedGoal = goal10)
        }

        binding.progress20xp.setOnThrottledClickListener {
            highlightGoal(selectedGoal = goal20)
            listener?.onGoalSelected(selectedGoal = goal20)
        }

        binding.progress30xp.setOnThrottledClickListener {
            highlightGoal(selectedGoal = goal30)
            listener?.onGoalSelected(selectedGoal = goal30)
        }
    }

    override fun setListener(listener: ProgressListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun bindStreak(userProgress: UserProgress) {
        // The streaks are shown as raw integers, which is why the SetTextI18n lint check is
        // suppressed.
        binding.bestStreakText.text = userProgress.bestStreak.toString()
        binding.currentStreakText.text = userProgress.currentStreak.toString()

        // A dailyGoal other than 10, 20 or 30 matches no branch, so the cards keep their earlier
        // styling.
        highlightGoal(userProgress.dailyGoal)

        // The streak circles are drawn from the current streak, today's score and the goal first;
        // the per-day update from the whole UserProgress follows on the same banners.
        LessonTextHelper.helpers.let {
            it.updateProgressViews(
                context = context,
                streak = userProgress.currentStreak,
                completedXp = userProgress.todayScore,
                selectedGoal = userProgress.dailyGoal,
                progressViews = progressViews
            )
            it.applyUserProgress(
                userProgress = userProgress,
                progressViews = progressViews
            )
        }
    }

    /**
     * Makes exactly one card green and the other two grey, e.g. 20 makes the 20 card green and the
     * 10 and 30 cards grey; any other value changes nothing.
     */
    private fun highlightGoal(selectedGoal: Int) {
        when (selectedGoal) {
            goal10 -> {
                LessonTextHelper.helpers.let {
                    it.setGoalSelected(
                        context = context,
                        container = binding.progress10xp,
                        textCounter = binding.progress10xpValue,
                        textTitle = binding.progress10xpTitle
                    )
                    it.setGoalUnselected(
                        context = context,
                        container = binding.progress20xp,
                        textCounter = binding.progress20xpValue,
                        textTitle = binding.progress20xpTitle
                    )
                    it.setGoalUnselected(
                        context = context,
                        container = binding.progress30xp,
                        textCounter = binding.progress30xpValue,
                        textTitle = binding.progress30xpTitle
                    )
                }
            }
            goal20 -> {
                LessonTextHelper.helpers.let {
                    it.setGoalSelected(
                        context = context,
                        container = binding.progress20xp,
                        textCounter = binding.progress20xpValue,
                        textTitle = binding.progress20xpTitle
                    )
                    it.setGoalUnselected(
                        context = context,
                        container = binding.progress10xp,
                        textCounter = binding.progress10xpValue,
                        textTitle = binding.progress10xpTitle
                    )
                    it.setGoalUnselected(
                        context = context,
                        container = binding.progress30xp,
                        textCounter = binding.progress30xpValue,
                        textTitle = binding.progress30xpTitle
                    )
                }
            }
            goal30 -> {
                LessonTextHelper.helpers.let {
                    it.setGoalSelected(
                        context = context,
                        container = binding.progress30xp,
                        textCounter = binding.progress30xpValue,
                        textTitle = binding.progress30xpTitle
                    )
                    it.setGoalUnselected(
                        context = context,
                        container = binding.progress20xp,
                        textCounter = binding.progress20xpValue,
                        textTitle = binding.progress20xpTitle
                    )
                    it.setGoalUnselected(
                        context = context,
                        container = binding.progress10xp,
                        textCounter = binding.progress10xpValue,
                        textTitle = binding.progress10xpTitle
                    )
                }
            }
        }
    }
}

// The progress views' helpers of LessonTextHelper under the names this view calls them by.
private fun LessonTextHelper.TextHelpers.updateProgressViews(
    context: Context, streak: Int, completedXp: Int, selectedGoal: Int, progressViews: List<CompletionBannerBinding>
) = updateStreakCircles(context, streak, completedXp, selectedGoal, progressViews)

/**
 * Forwards to updateStreakDays unchanged.
 */
private fun LessonTextHelper.TextHelpers.applyUserProgress(userProgress: UserProgress, progressViews: List<CompletionBannerBinding>) =
    updateStreakDays(userProgress, progressViews)

/**
 * Forwards to styleGreenCard unchanged; the green style marks the selected goal.
 */
private fun LessonTextHelper.TextHelpers.setGoalSelected(context: Context, container: LinearLayout, textCounter: TextView, textTitle: TextView) =
    styleGreenCard(context, container, textCounter, textTitle)

/**
 * Forwards to styleGreyCard unchanged; the grey style marks a goal that is not selected.
 */
private fun LessonTextHelper.TextHelpers.setGoalUnselected(context: Context, container: LinearLayout, textCounter: TextView, textTitle: TextView) =
    styleGreyCard(context, container, textCounter, textTitle)
