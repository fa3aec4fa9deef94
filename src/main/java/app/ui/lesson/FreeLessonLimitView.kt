/*
 * Drives the free daily lesson limit screen: it reads the limit and its texts from remote
 * settings, sizes a row of up to four circles, and updates circles, titles and buttons as the
 * lesson count changes. A host constructs it, attaches a LessonLimitCallback, then calls refresh,
 * showLessonsUsed or onLessonCompleted with the running count, and each state change logs an
 * analytics event with the lessons remaining. When the remote timer flag is on, a countdown runs
 * to the next local midnight; when it ends, the circles empty, the continue buttons return and the
 * callback's onTimerFinished fires. Button clicks are handed to small listener classes that
 * receive this view and an action id.
 */
package app.ui.lesson

import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup
import analytics.AnalyticsEvent
import app.lesson.completion.LessonClickListener
import app.lesson.completion.ViewClickListener
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.payment.Lessons
import app.tracking.AnalyticsTracker
import app.ui.clicks.ClickListener
import com.raltefen.kaizenlanguages.R
import settings.RemoteSettings
import utils.AppUtils
import views.ViewExtensions
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FreeLessonLimitView(
    private val binding: Lessons,
    internal val config: RemoteSettings,
    private val analytics: AnalyticsTracker,
    private val context: Context,
    private val user: AppPreferences
) :
    FreeLessonLimitController {
    @JvmField
    internal var callback: LessonLimitCallback? = null
    /**
     * Fixed at construction. A remote value of 0 falls back to 3. Circle styling in refresh and
     * onLessonCompleted covers only 2, 3 and 4.
     */
    private val freeDailyLimit: Long
    /**
     * Kept so a new countdown or cancelCountdown can stop the running one; null until the first
     * countdown starts.
     */
    private var countdownTimer: CountDownTimer? = null

    init {
        val configLimit = config.freeLessonLimit
        freeDailyLimit = if (configLimit == 0L) 3L else configLimit
        // Wider end margins spread a shorter row: 32dp on circles three and two for a limit of 3,
        // and 56dp on circle two for a limit of 2. A limit of 4 keeps the layout's own margins.
        if (freeDailyLimit == 3L) {
            val view3 = binding.three
            val marginEnd1 = ViewExtensions.dpToPx(32, context)
            val params = view3.layoutParams
            // check throws IllegalStateException if the parent layout gives this view params
            // without margins.
            check(params is ViewGroup.MarginLayoutParams) { "Parent layout doesn't support margins" }
            params.marginEnd = marginEnd1
            view3.layoutParams = params
            val view2 = binding.two
            val marginEnd2 = ViewExtensions.dpToPx(32, context)
            val params2 = view2.layoutParams
            check(params2 is ViewGroup.MarginLayoutParams) { "Parent layout doesn't support margins" }
            params2.marginEnd = marginEnd2
            view2.layoutParams = params2
        } else if (freeDailyLimit == 2L) {
            val view2 = binding.two
            val marginEnd2 = ViewExtensions.dpToPx(56, context)
            val params = view2.layoutParams
            check(params is ViewGroup.MarginLayoutParams) { "Parent layout doesn't support margins" }
            params.marginEnd = marginEnd2
            view2.layoutParams = params
        }
        // The close button goes to ClickListener with action 1.
        binding.lessonSubPreviewCloseBtn.setOnClickListener(
            ClickListener(
                this,
                1
            )
        )
        if (config.remoteConfig.getString("free_lesson_limit_image") == "Default") {
            binding.previewImage.setImageResource(R.drawable.lesson_sub_preview_main_iv)
        } else {
            binding.previewImage.setImageResource(R.drawable.lesson_sub_preview_main_iv)
        }
        val lang = LessonTextHelper.helpers.getSupportLanguage(user)
        // es-ES and es-MX read their own remote keys; any other language reads the base key. The
        // same three-way choice is repeated for the titles below.
        binding.lessonPreviewSubscribeTimerSubtitle.text =
            if (lang == "es-ES") config.remoteConfig.getString("free_lesson_limit_timer_text_es_es") else if (lang == "es-MX") config.remoteConfig.getString(
                "free_lesson_limit_timer_text_es_mx"
            ) else config.remoteConfig.getString("free_lesson_limit_timer_text")
    }

    override fun clearCallback() {
        callback = null
    }

    /**
     * Does nothing if no countdown has started; the field keeps the cancelled timer.
     */
    override fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    override fun setCallback(callback: LessonLimitCallback) {
        this.callback = callback
    }

    /**
     * Puts the screen in its limit-reached state: the countdown starts, the subscribe button is
     * set up, 0 remaining is logged, and every circle the limit shows is drawn empty while the
     * unused ones are hidden.
     */
    override fun refresh() {
        startCountdown()
        setupSubscribeButton()
        logLimitEvent(0, freeDailyLimit)
        if (freeDailyLimit == 4L) {
            binding.four.setEmptyCircle(4)
            binding.three.setEmptyCircle(3)
            binding.two.setEmptyCircle(2)
            binding.one.setEmptyCircle(1)
        } else if (freeDailyLimit == 3L) {
            ViewExtensions.hide(binding.four)
            binding.three.setEmptyCircle(3)
            binding.two.setEmptyCircle(2)
            binding.one.setEmptyCircle(1)
        } else if (freeDailyLimit == 2L) {
            ViewExtensions.hide(binding.four)
            ViewExtensions.hide(binding.three)
            binding.two.setEmptyCircle(2)
            binding.one.setEmptyCircle(1)
        }
    }

    override fun showLessonsUsed(lessonsUsed: Int) {
        val lang = LessonTextHelper.helpers.getSupportLanguage(user)
        // At or past the limit the remote "reached" texts are used. Below it the title is filled
        // from a local format; for example, a limit of 3 with 1 used gives 2 remaining and the
        // plural lesson word, while 2 used gives 1 and the singular.
        if (lessonsUsed >= freeDailyLimit) {
            binding.title.text =
                if (lang == "es-ES") config.remoteConfig.getString("free_lesson_limit_reached_title_es_es") else if (lang == "es-MX") config.remoteConfig.getString(
                    "free_lesson_limit_reached_title_es_mx"
                ) else config.remoteConfig.getString("free_lesson_limit_reached_title")
            binding.subtitle.text =
                if (lang == "es-ES") config.remoteConfig.getString("free_lesson_limit_reached_subtitle_es_es") else if (lang == "es-MX") config.remoteConfig.getString(
                    "free_lesson_limit_reached_subtitle_es_mx"
                ) else config.remoteConfig.getString("free_lesson_limit_reached_subtitle")
        } else if (lessonsUsed < freeDailyLimit) {
            val lessonsRemaining = (freeDailyLimit - lessonsUsed).toInt()
            val lessonsKey = if (lessonsRemaining == 1 || lessonsRemaining == 0) {
                context.getString(R.string.free_daily_limit_lesson)
            } else {
                context.getString(R.string.free_daily_limit_lessons)
            }
            binding.title.text = java.lang.String.format(
                context.getString(R.string.free_daily_lesson_title),
                lessonsRemaining,
                lessonsKey
            )
            // The subtitle comes from the settings for the current language in both branches below
            // the limit.
            binding.subtitle.text = config.getFreeLessonSubtitle(lang)
        } else {
            val lessonsKey = if (freeDailyLimit.toInt() == 1 || freeDailyLimit.toInt() == 0) {
                context.getString(R.string.free_daily_limit_lesson)
            } else {
                context.getString(R.string.free_daily_limit_lessons)
            }
            binding.title.text = java.lang.String.format(
                config.remoteConfig.getString("free_lesson_limit_title"),
                freeDailyLimit,
                lessonsKey
            )
            binding.subtitle.text = config.getFreeLessonSubtitle(lang)
        }
    }

    /**
     * Branches on counts 1 to 4; any other count, 0 included, falls back to refresh. As the count
     * rises fewer circles stay full and the lowest full one is animated. For example, a limit of 3
     * with 3 used leaves only circle one full, starts the countdown and logs 3 - 3 = 0 remaining.
     */
    override fun onLessonCompleted(lessonsUsed: Int) {
        when (lessonsUsed) {
            1 -> {
                // After one lesson every circle up to the limit is full, and the continue and
                // subscribe pair replaces the timer views.
                setContinueListeners()
                hideSubscribeViews()
                if (freeDailyLimit == 4L) {
                    binding.four.setFullCircle(4)
                    binding.three.setFullCircle(3)
                    binding.two.setFullCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.four, context, 4)
                } else if (freeDailyLimit == 3L) {
                    ViewExtensions.hide(binding.four)
                    binding.three.setFullCircle(3)
                    binding.two.setFullCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.three, context, 3)
                } else if (freeDailyLimit == 2L) {
                    // Only a limit of 2 logs this extra event at this count; the next branch logs
                    // the one-remaining event for the same limit.
                    analytics.logEvent(AnalyticsEvent.didSeeFreeLessonLimitTwoRemaining)
                    ViewExtensions.hide(binding.four)
                    ViewExtensions.hide(binding.three)
                    binding.two.setFullCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.two, context, 2)
                }
                logLimitEvent(
                    freeDailyLimit - lessonsUsed,
                    freeDailyLimit
                )
            }
            // With a limit of 2 this is the last step, so the countdown and subscribe button start
            // instead of the continue buttons.
            2 -> {
                if (freeDailyLimit == 4L) {
                    binding.four.setEmptyCircle(4)
                    binding.three.setFullCircle(3)
                    binding.two.setFullCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.three, context, 3)
                    setContinueListeners()
                    hideSubscribeViews()
                } else if (freeDailyLimit == 3L) {
                    ViewExtensions.hide(binding.four)
                    binding.three.setEmptyCircle(3)
                    binding.two.setFullCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.two, context, 2)
                    setContinueListeners()
                    hideSubscribeViews()
                } else if (freeDailyLimit == 2L) {
                    analytics.logEvent(AnalyticsEvent.didSeeFreeLessonLimitOneRemaining)
                    ViewExtensions.hide(binding.four)
                    ViewExtensions.hide(binding.three)
                    binding.two.setEmptyCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.one, context, 1)
                    startCountdown()
                    setupSubscribeButton()
                }
                logLimitEvent(
                    freeDailyLimit - lessonsUsed,
                    freeDailyLimit
                )
            }
            // There is no limit-2 branch here, so its circles stay as they were, yet the event
            // still logs 2 - 3 = -1 remaining.
            3 -> {
                if (freeDailyLimit == 4L) {
                    binding.four.setEmptyCircle(4)
                    binding.three.setEmptyCircle(3)
                    binding.two.setFullCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.two, context, 2)
                    setContinueListeners()
                    hideSubscribeViews()
                } else if (freeDailyLimit == 3L) {
                    ViewExtensions.hide(binding.four)
                    binding.three.setEmptyCircle(3)
                    binding.two.setEmptyCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.one, context, 1)
                    startCountdown()
                    setupSubscribeButton()
                }
                logLimitEvent(
                    freeDailyLimit - lessonsUsed,
                    freeDailyLimit
                )
            }
            // Every limit starts the countdown and subscribe setup at this count. For a limit of
            // 4, circle one stays full and 0 remaining is logged; for 3 and 2 every shown circle
            // is empty.
            4 -> {
                if (freeDailyLimit == 4L) {
                    binding.four.setEmptyCircle(4)
                    binding.three.setEmptyCircle(3)
                    binding.two.setEmptyCircle(2)
                    binding.one.setFullCircle(1)
                    ViewExtensions.animateFullCircle(binding.one, context, 1)
                } else if (freeDailyLimit == 3L) {
                    ViewExtensions.hide(binding.four)
                    binding.three.setEmptyCircle(3)
                    binding.two.setEmptyCircle(2)
                    binding.one.setEmptyCircle(1)
                } else if (freeDailyLimit == 2L) {
                    ViewExtensions.hide(binding.four)
                    ViewExtensions.hide(binding.three)
                    binding.two.setEmptyCircle(2)
                    binding.one.setEmptyCircle(1)
                }
                startCountdown()
                setupSubscribeButton()
                logLimitEvent(
                    freeDailyLimit - lessonsUsed,
                    freeDailyLimit
                )
            }
            else -> refresh()
        }
    }

    /**
     * Both values are narrowed to Int for the tracking map; the remaining count goes negative when
     * lessonsUsed exceeds the limit.
     */
    private fun logLimitEvent(lessonsUntilNextLimit: Long, limit: Long) {
        val map =
            mapOf(
                "remaining_lessons" to lessonsUntilNextLimit.toInt(),
                "free_lesson_limit" to limit.toInt()
            )
        analytics.logEvent(AnalyticsEvent.didSeeFreeLessonLimitReached, trackMap = map)
    }

    private fun setContinueListeners() {
        // The subscribe button's ClickHandler reads the variation at click time to pick between
        // the default and subscribe callbacks.
        binding.lessonPreviewContinueButton.setOnClickListener(ButtonClickHandler(this, 0))
        binding.lessonPreviewSubscribeButton.setOnClickListener(ClickHandler(this, 0))
    }

    private fun setupSubscribeButton() {
        // With variation "default" only the click listener changes, to LessonClickListener action
        // 3. Otherwise the close button is hidden and the button is relabelled, shown and given
        // ViewClickListener action 2.
        if (config.remoteConfig.getString("free_lesson_limit_variation") == "default") {
            binding.lessonPreviewSubscribeMbutton.setOnClickListener(LessonClickListener(this, 3))
        } else {
            ViewExtensions.hide(binding.lessonSubPreviewCloseBtn)
            binding.lessonPreviewSubscribeMbutton.text =
                context.getString(R.string.free_daily_limit_lesson_continue)
            ViewExtensions.show(binding.lessonPreviewSubscribeMbutton)
            binding.lessonPreviewSubscribeMbutton.setOnClickListener(ViewClickListener(this, 2))
        }
    }

    private fun startCountdown() {
        // A remote value of 1 turns the timer on; any other value hides the timer text, and no
        // countdown starts.
        if (config.remoteConfig.getLong("is_free_lesson_limit_reached_time_on") == 1L) {
            val todayMidnightCal =
                Calendar.getInstance(AppUtils.timeZone(context))
            // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day in
            // the app's time zone. Milliseconds are not reset and keep their value from when the
            // instance was taken.
            todayMidnightCal[Calendar.HOUR_OF_DAY] = 24
            todayMidnightCal[Calendar.MINUTE] = 0
            todayMidnightCal[Calendar.SECOND] = 0
            val now = Calendar.getInstance(AppUtils.timeZone(context))
            // Example: at 22:30:15 the timer gets 1h 29m 45s, which is 5,385,000 ms. Each call
            // cancels any earlier timer before starting a new one.
            countdownTimer?.cancel()
            val counter = LimitCountdownTimer(todayMidnightCal.timeInMillis - now.timeInMillis)
            countdownTimer = counter
            counter.start()
        } else {
            ViewExtensions.hide(binding.lessonPreviewSubscribeTimer)
        }
    }

    /**
     * Switches from the limit-reached views to the continue state: the timer, its subtitle, the
     * close button and the alternate subscribe button are hidden, and the subscribe and continue
     * buttons are shown.
     */
    private fun hideSubscribeViews() {
        ViewExtensions.hide(binding.lessonPreviewSubscribeTimer)
        ViewExtensions.hide(binding.lessonPreviewSubscribeTimerSubtitle)
        ViewExtensions.hide(binding.lessonSubPreviewCloseBtn)
        ViewExtensions.hide(binding.lessonPreviewSubscribeMbutton)
        ViewExtensions.show(binding.lessonPreviewSubscribeButton)
        ViewExtensions.show(binding.lessonPreviewContinueButton)
    }

    /**
     * Uses a 1 ms interval, so the label is rewritten on every tick the timer delivers and reads
     * HH:MM:SS.
     */
    private inner class LimitCountdownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1) {
        override fun onTick(millisUntilFinished: Long) {
            // Each unit subtracts the whole larger units, leaving the remainder: 5,385,000 ms
            // gives 1 h, 89 - 60 = 29 min and 5385 - 5340 = 45 s.
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                    TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            binding.lessonPreviewSubscribeTimer.text =
                java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * Restores the screen for more lessons. The continue listeners and buttons return, the
         * circles animate to empty, and the title shows the full limit. Only after that is the
         * host told through onTimerFinished.
         */
        override fun onFinish() {
            hideSubscribeViews()
            setContinueListeners()
            AppUtils.delay(context, 150L)
            if (freeDailyLimit == 2L) {
                ViewExtensions.animateEmptyCircle(binding.two, 2)
                ViewExtensions.animateEmptyCircle(binding.one, 1)
            } else if (freeDailyLimit == 3L) {
                ViewExtensions.animateEmptyCircle(binding.three, 3)
                ViewExtensions.animateEmptyCircle(binding.two, 2)
                ViewExtensions.animateEmptyCircle(binding.one, 1)
            } else {
                ViewExtensions.animateEmptyCircle(binding.four, 4)
                ViewExtensions.animateEmptyCircle(binding.three, 3)
                ViewExtensions.animateEmptyCircle(binding.two, 2)
                ViewExtensions.animateEmptyCircle(binding.one, 1)
            }
            binding.title.text = java.lang.String.format(
                context.getString(R.string.free_daily_lesson_title),
                freeDailyLimit,
                context.getString(R.string.free_daily_limit_lessons)
            )
            binding.subtitle.text =
                config.getFreeLessonSubtitle(LessonTextHelper.helpers.getSupportLanguage(user))
            callback?.onTimerFinished()
        }
    }

}
