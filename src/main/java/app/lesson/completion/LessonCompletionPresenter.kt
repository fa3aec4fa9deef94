/*
 * Drives the lesson completion screen: the opening streak view, a star and review-card animation,
 * a sliding lesson feedback panel, and a summary of words, grammar and overall progress. The
 * hosting code pushes data in through the CompletionView overrides (bindLesson, showStreakChange)
 * and starts animations. The presenter then chains the later steps itself with delayed posts and
 * animation end callbacks: hideFeedback leads to showLessonSummary, which leads to
 * showWordsProgress, and finishAfterDelay leads to continueOrFinish or dismiss. All these steps
 * share the review flags, the rating, the streak index and percent, and lessonResult. Leaving the
 * screen is reported only through listener, so nothing is reported until setListener2 has been
 * called.
 */
package app.lesson.completion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit

import app.content.CourseLevel
import app.content.ExercisesProgressDto
import app.dialog.DialogBuilder
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.IntentData
import app.model.LessonFeedback
import app.payment.CompletionBannerBinding
import app.payment.CompletionBinding
import app.tracking.AnalyticsTracker
import analytics.AnalyticsEvent
import notifications.AlarmScheduler
import progress.UserProgress
import settings.RemoteSettings
import app.constants.AppConstants
import extensions.dpToPx
import extensions.enable
import extensions.onClick
import extensions.visible
import utils.AppUtils

import com.raltefen.kaizenlanguages.R

class LessonCompletionPresenter(
    @JvmField val binding: CompletionBinding,
    @JvmField val activity: Activity,
    val analytics: AnalyticsTracker,
    val preferences: AppPreferences,
    val freeLessonLimit: RemoteSettings,
    @JvmField
    val lessonInfo: IntentData?,
    val reviewTracker: AlarmScheduler
) : CompletionView {

    /**
     * These two flags are set by dismiss so that a repeated call with the same rating side does
     * not replay the sound and texts. finishAfterDelay reads them to choose between
     * continueOrFinish and dismiss.
     */
    var sadReviewShown: Boolean = false
    var goodReviewShown: Boolean = false

    /**
     * This holds the last value from the rating bar. dismiss treats 4 or more as the good branch,
     * and anything lower (including the initial 0) as the sad branch.
     */
    @JvmField var rating: Float = 0f
    @JvmField var listener: CompletionScreenListener? = null
    /**
     * Both values are set in showStreakChange and read by playLightning, which fills the bar at
     * progressIndex with progressPercent.
     */
    var progressPercent: Int = 0
    var progressIndex: Int = 0
    var stats: UserProgress? = null
    var previousStats: UserProgress? = null
    /**
     * This stays null until bindLesson runs. While it is null, the summary texts and both progress
     * animations are skipped.
     */
    @JvmField var lessonResult: ExercisesProgressDto? = null
    @JvmField var lessonCard: LessonFeedback? = null

    /**
     * The list holds the seven streak bar bindings, in order, once init has run. Indexes 0 to 6
     * line up with the streak count modulo 7.
     */
    var progressBars: MutableList<CompletionBannerBinding> = ArrayList()

    /**
     * These are baselines subtracted from the completed counts in lessonResult, so the summary
     * shows only the part beyond them.
     */
    val wordsTotal = AppConstants.wordsCount
    @JvmField val grammarTotal = AppConstants.grammarCount

    /**
     * The three difficulty buttons behave as a single-choice group: a click selects that button
     * and deselects the other two.
     */
    @JvmField val feedbackButtons = mutableListOf<AppCompatTextView>()

    init {
        val nextTimeText = activity.getString(R.string.raltefen_app_review_next_time)
        val spannableString = SpannableString(nextTimeText)
        spannableString.setSpan(UnderlineSpan(), 0, nextTimeText.length, 0)
        binding.completionReview.nextTimeButton.text = spannableString
        // The main title is used only when the source is neither exercise screen and
        // exercisesAfterLesson is exactly false. A null lessonInfo therefore gets the secondary
        // title, because null == false is false.
        binding.completionTitle.text = activity.getString(R.string.lesson_completion_title).takeIf {
            lessonInfo?.source != "ExercisesSession" && lessonInfo?.source != "KanaWritingActivity" &&
                    lessonInfo?.exercisesAfterLesson == false
        } ?: activity.getString(R.string.lesson_completion_secondary_title)
        // A null lessonInfo falls through to the review label. Either exercise source, or
        // exercisesAfterLesson set to true, gets the restart label.
        binding.completionReviewButton.text = when {
            lessonInfo?.source == "ExercisesSession" || lessonInfo?.source == "KanaWritingActivity" ->
                activity.getString(R.string.lesson_completion_restart)
            lessonInfo?.exercisesAfterLesson == true -> activity.getString(R.string.lesson_completion_restart)
            else -> activity.getString(R.string.lesson_completion_review)
        }

        // A stored 0 counts as "time not yet recorded". The current time is written only on that
        // first run, so later screens keep the original value.
        if (preferences.prefs.getLong("NOTIFICATION_TIME", 0L) == 0L) {
            val currentTime = System.currentTimeMillis()
            preferences.prefs.edit {
                putLong("NOTIFICATION_TIME", currentTime)
            }
            reviewTracker.scheduleAlarms()
        }
        reviewTracker.scheduleAlarms()

        progressBars.add(binding.completionProgress1)
        progressBars.add(binding.completionProgress2)
        progressBars.add(binding.completionProgress3)
        progressBars.add(binding.completionProgress4)
        progressBars.add(binding.completionProgress5)
        progressBars.add(binding.completionProgress6)
        progressBars.add(binding.completionProgress7)

        // This runs after all seven bars are in the list, so the helper sees the full set.
        LessonTextHelper.postStreakUpdate(progressBars)

        binding.completionContinueButton.setOnClickListener {
            continueOrFinish()
        }
        binding.completionReviewButton.setOnClickListener {
            listener?.onCompletionFinished()
        }
        binding.completionCloseButton.setOnClickListener {
            // Clearing both flags lets the next dismiss() play its sound and texts again; the screen then
            // closes as continue does.
            goodReviewShown = false
            sadReviewShown = false
            continueOrFinish()
        }
        // Any change to the rating, including from code, shows the leave-review button. The value
        // is kept for dismiss.
        binding.completionReview.ratingBar.setOnRatingBarChangeListener { _, r, _ ->
            rating = r
            binding.completionReview.leaveReviewButton.visibility = View.VISIBLE
        }
        // Both review buttons only shrink the card away without delay. Neither one reports to
        // listener.
        binding.completionReview.nextTimeButton.setOnClickListener {
            hideReviewView(0L)
        }
        binding.completionReview.leaveReviewButton.setOnClickListener {
            hideReviewView(0L)
        }
        binding.lessonFeedback.continueBtn.onClick {
            listener?.onCompletionFinished()
        }
        binding.lessonFeedback.continueBtn2.onClick {
            listener?.onCompletionFinished()
        }
        binding.lessonFeedback.tellMoreBtn.setOnClickListener {
            listener?.onCompletionFinished()
        }

        feedbackButtons.add(binding.lessonFeedback.easyButton)
        feedbackButtons.add(binding.lessonFeedback.rightButton)
        feedbackButtons.add(binding.lessonFeedback.difficultButton)

        // A click marks only the clicked button as selected, then calls showProgressBar, which
        // enables the three feedback continue buttons.
        feedbackButtons.forEachIndexed { index, button ->
            button.setOnClickListener {
                feedbackButtons.forEachIndexed { otherIndex, other ->
                    other.isSelected = otherIndex == index
                }
                showProgressBar()
            }
        }
    }

    /**
     * Only the listener is cleared here. After this, the continue, review and feedback buttons
     * still run but report to nobody.
     */
    override fun hideProgressBar() {
        listener = null
    }

    override fun showProgressBar() {
        binding.lessonFeedback.continueBtn.enable()
        binding.lessonFeedback.continueBtn2.enable()
        binding.lessonFeedback.tellMoreBtn.enable()
    }

    /**
     * After 900 ms this moves on to showLessonSummary, which either finishes or slides in the
     * summary.
     */
    override fun hideFeedback() {
        binding.root.postDelayed({
            showLessonSummary()
        }, 900L)
    }

    override fun bindLesson(lesson: ExercisesProgressDto) {
        lessonResult = lesson
    }

    /**
     * This pops the review card from scale 0 to full size in 300 ms. The thumbs-up clip plays only
     * once the pop ends.
     */
    override fun startFireworks() {
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                player(R.raw.thumbs_up)
            }
        }
        binding.completionReview.root.visible()
        binding.completionReview.reviewCard.scaleX = 0f
        binding.completionReview.reviewCard.scaleY = 0f
        binding.completionReview.reviewCard.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(listener)
            .setDuration(300L)
            .start()
    }

    /**
     * The star starts at 10% scale and becomes visible when its animation begins, after a 200 ms
     * delay. When it reaches full size, playLightning fills today's streak bar.
     */
    override fun startCountUp() {
        binding.completionFireworksAnimation.addAnimatorListener(FireworksEndListener(this))
        binding.completionFireworksAnimation.playAnimation()
        binding.completionStar.scaleX = 0.1f
        binding.completionStar.scaleY = 0.1f
        binding.completionStar.animate()
            .withStartAction {
                binding.completionStar.visible()
            }
            .withEndAction {
                playLightning()
            }
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300L)
            .setStartDelay(200L)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    /**
     * Example: streak 9 gives index 2 (9 % 7). A previous score of 30 against a goal of 50 gives
     * 60%. A goal of 0 gives 0, and scores above the goal are capped at 100.
     */
    override fun showStreakChange(stats: UserProgress, previousStats: UserProgress) {
        this.stats = stats
        this.previousStats = previousStats
        progressIndex = stats.currentStreak % 7
        progressPercent = if (previousStats.dailyGoal > 0) minOf(100, previousStats.todayScore * 100 / previousStats.dailyGoal) else 0
        LessonTextHelper.updateStreakCircles(activity, stats.currentStreak, stats.todayScore, stats.dailyGoal, progressBars)
        LessonTextHelper.updateStreakDays(stats, progressBars)
    }

    /**
     * Null resource ids are passed through as null. Both choices only dismiss the dialog, and
     * because it cannot be cancelled, those buttons are the only way to close it.
     */
    override fun showDailyGoal(title: Int?, subtitle: Int, negativeChoice: Int?, positiveChoice: Int?) {
        val dialogBuilder = DialogBuilder(
            activity,
            title,
            subtitle,
            null,
            positiveChoice?.let {
                activity.getString(it)
            },
            negativeChoice?.let {
                activity.getString(it)
            },
            { dialog ->
                dialog.dismiss()
            },
            { dialog ->
                dialog.dismiss()
            },
            null,
            null
        )
        val dialog = dialogBuilder.builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * After 300 ms the review card shrinks away with no extra delay.
     */
    override fun hideCompletion() {
        binding.root.postDelayed({
            hideReviewView(0L)
        }, 300L)
    }

    /**
     * This returns the live list, not a copy, so changes made through it reach the bars this
     * presenter animates.
     */
    override fun getReviewItems(): List<CompletionBannerBinding> =
        progressBars

    /**
     * A full 100% is shown as an empty bar, so a completed day's bar reads 0 here. progressIndex
     * must already be within 0 to 6, which showStreakChange ensures.
     */
    override fun playLightning() {
        val percent = progressPercent
        val correctedPercent = if (percent >= 100) 0 else percent
        progressBars[progressIndex].completionProgress.progress = correctedPercent
    }

    override fun setListener2(listener: CompletionScreenListener) {
        this.listener = listener
    }

    /**
     * The event fires only when the previous completion count equals the limit exactly, so it is
     * logged once, as the limit is crossed. Nothing happens before showStreakChange has set
     * previousStats.
     */
    override fun showStreakCelebration() {
        previousStats?.let { previous ->
            if (freeLessonLimit.freeLessonLimit.toInt() == previous.todayCompletionCount) {
                analytics.logEvent(
                    AnalyticsEvent.userReachedFreeLessonLimit,
                    trackMap = mapOf(
                        "today_completion_count" to previousStats?.todayCompletionCount,
                        "free_lesson_limit" to freeLessonLimit.freeLessonLimit
                    )
                )
            }
        }
    }

    /**
     * Example: a rating of 5 plays thumbs-up and shows the second set of texts, then sets
     * goodReviewShown. A later call with rating 5 changes nothing. A rating of 2 switches to the
     * sad clip and texts once, and resets the good flag.
     */
    override fun dismiss() {
        if (rating >= 4) {
            sadReviewShown = false
            if (!goodReviewShown) {
                player(R.raw.thumbs_up)
                showReviewTexts(R.string.raltefen_app_review_title_2, R.string.raltefen_app_review_subtitle_2, R.string.raltefen_app_review_leave_review)
            }
            goodReviewShown = true
        } else {
            goodReviewShown = false
            if (!sadReviewShown) {
                player(R.raw.sad_star)
                showReviewTexts(R.string.raltefen_app_review_title_3, R.string.raltefen_app_review_subtitle_3, R.string.raltefen_app_review_feedback)
            }
            sadReviewShown = true
        }
    }

    /**
     * The total is formatted into the shared value string and faded in over 300 ms.
     * CompletionReviewRunner runs when the fade ends.
     */
    fun showGrammarProgress() {
        binding.flow.exercisesCompletionGrammarProgress.visible()
        val text = activity.getString(R.string.exercises_completion_value)
        binding.flow.exercisesCompletionGrammarProgress.text = text.format(grammarTotal)
        binding.flow.exercisesCompletionGrammarProgress.animate()
            .setInterpolator(LinearInterpolator())
            .alpha(1f)
            .setDuration(300L)
            .setStartDelay(200L)
            .withEndAction(CompletionReviewRunner(this, 1)).start()

    }

    fun showWordsProgress(showNextTask: Boolean) {
        binding.flow.exercisesCompletionWordsProgress.visible()
        val text = activity.getString(R.string.exercises_completion_value)
        binding.flow.exercisesCompletionWordsProgress.text = text.format(wordsTotal)
        binding.flow.exercisesCompletionWordsProgress.animate()
            .setInterpolator(LinearInterpolator())
            .alpha(1f)
            .setDuration(500L)
            .setStartDelay(200L)
            // The words are counted up; with showNextTask grammar follows, otherwise the total.
            .withEndAction(FlowScaleRunner(this, !showNextTask)).start()
    }

    /**
     * This animates the summary bar from the pre-session percent to result.percentageProgress over
     * 900 ms, after 300 ms. Only a completed run calls finishAfterDelay.
     */
    fun animateProgressThenFinish() {
        lessonResult?.let { result ->
            val startPerc = computeProgressPercent(result)
            val endPerc = result.percentageProgress
            val anim = ValueAnimator.ofInt(startPerc, endPerc)
            anim.startDelay = 300L
            anim.duration = 900L
            anim.addUpdateListener {
                binding.flow.exercisesCompletionProgressBar.progress = anim.animatedValue as Int
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    finishAfterDelay()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit
            })
            anim.start()
        }
    }

    /**
     * Only the percent text is animated here, with the same range and timing as the bar in
     * animateProgressThenFinish. No step follows.
     */
    fun animateProgressBar() {
        lessonResult?.let { result ->
            val startPerc = computeProgressPercent(result)
            val endPerc = result.percentageProgress
            val anim = ValueAnimator.ofInt(startPerc, endPerc)
            anim.startDelay = 300L
            anim.duration = 900L
            anim.addUpdateListener {
                binding.flow.exercisesCompletionProgressTotal.text = "${anim.animatedValue}%"
            }
            anim.start()
        }
    }

    /**
     * The bar at index is filled from 0 to currentProgress, then end is called. index must be
     * within 0 to 6, or the lookup throws.
     */
    fun animateCounter(currentProgress: Int, index: Int, end: () -> Unit) {
        val anim = ValueAnimator.ofInt(0, currentProgress)
        anim.startDelay = 200L
        anim.duration = 900L
        anim.addUpdateListener {
            progressBars[index].completionProgress.progress = anim.animatedValue as Int
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                end()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit
        })
        anim.start()
    }

    /**
     * The root is set to GONE only when the shrink finishes. Callers pass a delay to wait before
     * it starts.
     */
    fun hideReviewView(delay: Long) {
        binding.completionReview.reviewCard.animate()
            .setStartDelay(delay)
            .scaleX(0f)
            .scaleY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                binding.completionReview.root.visibility = View.GONE
            }
            .setDuration(300L)
            .start()
    }

    // Share of words and grammar done before this session, in percent.
    fun computeProgressPercent(progress: ExercisesProgressDto): Int {
        // Example: 30 words completed with a baseline of 10, and 8 grammar items with a baseline
        // of 2, give 26. Against totals of 40 + 12 = 52, that is 50%. The result is truncated
        // toward zero.
        return ((
                (progress.wordsCompleted - wordsTotal)
                        + (progress.grammarCompleted - grammarTotal))
                .toDouble()
                / ((progress.wordsTotal + progress.grammarTotal))
                .toDouble() * 100).toInt()
    }

    fun continueOrFinish() {
        val source = lessonInfo?.source
        // The feedback panel appears only while LESSON_FEEDBACK_SEEN is unset and the lesson came
        // from the chat or the preview screen. Every other case reports finished at once.
        if (!preferences.getBoolean("LESSON_FEEDBACK_SEEN", false) && (
                    source == "ChatActivity" || source == "LessonPreviewFragment")) {
            // The panel starts one screen width to the right. The six completion views slide one
            // width to the left, all together in 300 ms after 900 ms, so the panel takes their
            // place.
            val screenWidth = AppUtils.getScreenSize(activity).x.toFloat()
            binding.lessonFeedback.root.run {
                translationX = screenWidth
                visible()
            }
            val slideOut = ObjectAnimator.ofFloat(binding.completionTitle, "translationX", -screenWidth)
            val slideOut2 = ObjectAnimator.ofFloat(binding.completionLightningBolt, "translationX", -screenWidth)
            val slideOut3 = ObjectAnimator.ofFloat(binding.completionLightningStars, "translationX", -screenWidth)
            val slideOut4 = ObjectAnimator.ofFloat(binding.completionProgerssviewsHolder, "translationX", -screenWidth)
            val slideOutButton1 = ObjectAnimator.ofFloat(binding.completionContinueButton, "translationX", -screenWidth)
            val slideOutButton2 = ObjectAnimator.ofFloat(binding.completionReviewButton, "translationX", -screenWidth)


            val slideIn = ObjectAnimator.ofFloat(binding.lessonFeedback.root, "translationX", 0f)

            val animatorSet = AnimatorSet()
            animatorSet.play(slideOut2)
                .with(slideOut3)
                .with(slideOut4)
                .with(slideOut)
                .with(slideIn)
                .with(slideOutButton1)
                .with(slideOutButton2)
            animatorSet.duration = 300L
            animatorSet.startDelay = 900L
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            // The views are hidden once they are off-screen so they no longer take clicks or
            // layout space, and the panel counts as seen.
            animatorSet.addListener(LessonFeedbackAnimationListener(binding.completionTitle, binding.completionLightningBolt,
                binding.completionProgerssviewsHolder, binding.completionContinueButton, binding.completionReviewButton, this))
            animatorSet.start()
        } else {
            listener?.onCompletionFinished()
        }
    }

    /**
     * The sad clip gets a 24 dp bottom padding. Any other clip resets the padding to 0, so padding
     * from an earlier sad clip does not carry over. Each clip plays once at 0.6 speed.
     */
    fun player(animation: Int) {
        if (animation == R.raw.sad_star) {
            binding.completionReview.reviewAnimation.setPadding(0, 0, 0, 24.dpToPx(activity))
        } else {
            binding.completionReview.reviewAnimation.setPadding(0, 0, 0, 0)
        }
        binding.completionReview.reviewAnimation.setAnimation(animation)
        binding.completionReview.reviewAnimation.repeatCount = 0
        binding.completionReview.reviewAnimation.speed = 0.6f
        binding.completionReview.reviewAnimation.playAnimation()
    }

    /**
     * Each text view starts transparent and fades in over 300 ms. With a null buttonRes, the
     * button keeps whatever text it last had.
     */
    fun showReviewTexts(titleRes: Int, subtitleRes: Int, buttonRes: Int?) {
        binding.completionReview.leaveReviewButton.alpha = 0f
        buttonRes?.let { btn ->
            binding.completionReview.leaveReviewButton.setText(btn)
        }
        binding.completionReview.leaveReviewButton.visible()
        binding.completionReview.leaveReviewButton.animate().setDuration(300L).alpha(1f).start()
        binding.completionReview.reviewTitle.setText(titleRes)
        binding.completionReview.reviewTitle.alpha = 0f
        binding.completionReview.reviewTitle.animate().setDuration(300L).alpha(1f).start()
        binding.completionReview.reviewSubtitle.setText(subtitleRes)
        binding.completionReview.reviewSubtitle.alpha = 0f
        binding.completionReview.reviewSubtitle.animate().setDuration(300L).alpha(1f).start()
    }

    /**
     * After 900 ms the screen finishes if the sad review was shown, or if the good one was not.
     * Otherwise dismiss runs again with the current rating.
     */
    fun finishAfterDelay() {
        binding.root.postDelayed({
            if (sadReviewShown || goodReviewShown.not()) {
                continueOrFinish()
            } else {
                dismiss()
            }
        }, 900L)
    }

    /**
     * These three sources skip the summary entirely and go to finishAfterDelay.
     */
    fun showLessonSummary() {
        val source = lessonInfo?.source
        if (source == "ChatActivity" || source == "LessonPreviewFragment" || source == "KanaWritingActivity") {
            finishAfterDelay()
            return
        }
        lessonResult?.let {
            binding.flow.exercisesCompletionWordsCompleted.setText(
                SpannableStringBuilder("${it.wordsCompleted - wordsTotal} / ${it.wordsTotal}"),
                TextView.BufferType.SPANNABLE
            )
            // The yellow span covers just the digits of the session count. For "12 / 40" it covers
            // 0 to 2, and a minus sign counts toward that length.
            val cs: Spannable = binding.flow.exercisesCompletionWordsCompleted.text as Spannable
            cs.setSpan(ForegroundColorSpan(activity.getColor(R.color.raltefen_yellow)), 0, (it.wordsCompleted - wordsTotal).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.flow.exercisesCompletionGrammarCompleted.setText(
                SpannableStringBuilder("${it.grammarCompleted - grammarTotal} / ${it.grammarTotal}"),
                TextView.BufferType.SPANNABLE
            )
            val cs1: Spannable = binding.flow.exercisesCompletionGrammarCompleted.text as Spannable
            cs1.setSpan(ForegroundColorSpan(activity.getColor(R.color.raltefen_yellow)), 0, (it.grammarCompleted - grammarTotal).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.flow.exercisesCompletionProgressBar.progress = computeProgressPercent(it)
            val percentText = SpannableStringBuilder("${computeProgressPercent(it)}%")
            binding.flow.exercisesCompletionProgressTotal.setText(percentText, TextView.BufferType.SPANNABLE)
            val cs2: Spannable = binding.flow.exercisesCompletionProgressTotal.text as Spannable
            // For "50%" only the final "%" is drawn at half size. The number keeps its normal
            // size.
            cs2.setSpan(RelativeSizeSpan(0.5f), percentText.length - 1, percentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            cs2.setSpan(RelativeSizeSpan(1f), 0, percentText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val levelCode = lessonResult?.level

        val variant = LessonTextHelper.getTargetLanguageVariant(preferences)?.value

        // The level icon changes only when a CourseLevel matches both the level code and the
        // language variant. With no match, the icon in the layout stays.
        val fallbackWhite = CourseLevel.values().firstOrNull {
            it.code == levelCode && it.variant == variant
        }

        fallbackWhite?.let {
            binding.flow.exercisesCompletionLevelIcon.setImageResource(it.noProgressIconRes)
        }

        // The title text is swapped before the slide starts, so the new streak title moves
        // off-screen with the other views. The summary flow starts one screen width to the right.
        val screenWidth = AppUtils.getScreenSize(activity).x.toFloat()
        binding.flow.root.run {
            translationX = screenWidth
            visible()
        }
        val slideOut = ObjectAnimator.ofFloat(binding.completionTitle, "translationX", -screenWidth)

        binding.completionTitle.text = activity.getString(R.string.lesson_completion_streaks)

        val slideOut2 = ObjectAnimator.ofFloat(binding.completionLightningBolt, "translationX", -screenWidth)
        val slideOut3 = ObjectAnimator.ofFloat(binding.completionLightningStars, "translationX", -screenWidth)
        val slideOut4 = ObjectAnimator.ofFloat(binding.completionProgerssviewsHolder, "translationX", -screenWidth)

        val slideIn = ObjectAnimator.ofFloat(binding.flow.root, "translationX", 0f)

        val animatorSet = AnimatorSet()
        animatorSet.play(slideOut2)
            .with(slideOut3)
            .with(slideOut4)
            .with(slideOut)
            .with(slideIn)
        animatorSet.duration = 300L
        animatorSet.startDelay = 900L
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        // After the slide, the old views are set to GONE. The word count then fades in, and
        // grammar follows it only when the grammar baseline is above 0.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.completionTitle.visibility = View.GONE
                binding.completionLightningBolt.visibility = View.GONE
                binding.completionProgerssviewsHolder.visibility = View.GONE
                showWordsProgress(grammarTotal > 0)
            }
        })
        animatorSet.start()
    }


}
