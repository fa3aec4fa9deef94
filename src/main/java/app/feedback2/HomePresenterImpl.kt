/*
 * Drives the home screen: construction wires the bottom navigation, the overlay and the feedback
 * controls to click handlers, and the class then holds an optional view and lesson data that the
 * action classes read. Animations are chained through ViewPropertyAnimator and a circular reveal,
 * with follow-up work passed in as Function0 actions or posted to the root view with fixed delays.
 * The view is nullable and is set by attach and cleared by detach, so callbacks to it are skipped
 * while detached. The target language and its variant come from the stored preferences and decide
 * both whether the writing tab is visible and which flag drawable is used.
 */
package app.feedback2

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.view.ViewAnimationUtils
import android.view.animation.LinearInterpolator
import analytics.AnalyticsEvent
import androidx.activity.d_2
import androidx.appcompat.widget.AppCompatTextView
import app.callbacks2.UiRunnable
import app.chat2.ViewRunnable
import app.exercise.SessionCallbacks
import app.lesson.LessonDto
import app.lesson.completion.ViewClickListener
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.LessonFeedback
import app.payment.PreviewOption
import app.tracking.AnalyticsTracker
import app.ui.clicks.ClickListener
import app.ui.lesson.ClickHandler
import app.ui.lesson.TextClickHandler
import app.views.ViewExtensions
import com.raltefen.kaizenlanguages.R
import language.Language
import language.LanguageUtils

class HomePresenterImpl(
    val binding: PreviewOption,
    val analytics: AnalyticsTracker,
    val settings: AppPreferences,
    val context: Context
) : HomePresenter {

    /**
     * Every call to the view goes through ?., so a detached presenter's callbacks do nothing.
     */
    var view: HomeView? = null
    var lessonInfo: LessonDto? = null
    /**
     * Read by the completion actions and passed to onLessonCompleted; this class never assigns it,
     * so it stays null unless it is set from outside.
     */
    var currentLesson: LessonFeedback? = null
    val tabLabels = mutableListOf<AppCompatTextView>()

    init {
        // A null tint list keeps the menu icons in their own colours instead of tinting them.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemSelectedListener(SessionCallbacks(this, 9))
        // Runs during construction, so the writing tab matches the saved language before any view
        // attaches.
        updateWritingTab()
        binding.overlay.setOnClickListener(ViewClickListener(this, 4))
        binding.feedbackPrompt.promptImage.setOnClickListener(ClickListener(this, 3))
        binding.feedbackPrompt.promptText.setOnClickListener(TextClickHandler(this, 2))
        binding.feedback.actionBtn.setOnClickListener(ClickHandler(this, 1))
    }

    override fun attach(view: HomeView) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }

    override fun playIntroAnimation() {
        binding.mainContent.refresh()
        ViewExtensions.show(binding.mainLanguageFlag)
        ViewExtensions.show(binding.mainReveal)
        updateLanguageFlag()
        // The flag grows to 1.2x over 300 ms after a 200 ms delay, starting from the 1.0 scale
        // that updateLanguageFlag has just set.
        binding.mainLanguageFlag.animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setStartDelay(200L)
            .setInterpolator(LinearInterpolator())
            .setDuration(300L)
            .withEndAction(FeedbackBannerRunnable(this, 0))
            .start()
    }

    override fun updateWritingTab() {
        val tutorALanguage = LessonTextHelper.getTargetLanguage(settings)
        // The writing tab is visible only when the target language is Japanese and is hidden for
        // every other language.
        binding.bottomNavigation.menu.findItem(R.id.icon_writing_bottom_nav_bar).isVisible = tutorALanguage == Language.Japanese
    }

    override fun onNotificationTapped(id: Int) {
        // Each tap logs two events: a free-form name with the id appended, for example id 7 gives
        // tap_notification_id_7, and the fixed didTapOnNotification event carrying the id as data.
        analytics.logEvent(
            eventName = TextUtils.concat("tap_notification_id_$id").toString()
        )
        analytics.logEvent(
            analyticsEvent = AnalyticsEvent.didTapOnNotification,
            dataOptions = mapOf("notification_id" to id)
        )
    }

    override fun setLessonInfo(lesson: LessonDto?) {
        lessonInfo = lesson
    }

    override fun hideFeedbackButtons() {
        ViewExtensions.hide(binding.feedback.continueBtn)
        ViewExtensions.hide(binding.feedback.continueBtn2)
        ViewExtensions.hide(binding.feedback.tellMoreBtn)
    }

    override fun showAfterDelay() {
        // The runnable is posted to the root view's message queue, so it runs on the UI thread 300
        // ms later.
        binding.root.postDelayed(FeedbackBannerRunnable(this, 1), 300L)
    }

    override fun showAfterSecond() {
        // Uses the same posting mechanism with a one-second delay.
        binding.root.postDelayed(d_2(this, 5), 1000L)
    }

    override fun revealLanguage(language: String) {
        // The centre is revealOrigin's left and bottom edges, and the radius is its diagonal: a
        // 300x400 origin gives hypot 500.
        val cx = binding.revealOrigin.getLeft()
        val cy = binding.revealOrigin.getBottom()
        val radius = Math.hypot(binding.revealOrigin.getWidth().toDouble(), binding.revealOrigin.getHeight().toDouble()).toInt()

        val reveal = ViewAnimationUtils.createCircularReveal(binding.mainReveal, cx, cy, 0f, radius.toFloat())
        // The two listeners are added separately; this one refreshes the content, shows mainReveal
        // and resets the flag when the reveal starts.
        reveal.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.mainContent.refresh()
                ViewExtensions.show(binding.mainReveal)
                updateLanguageFlag()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        reveal.interpolator = LinearInterpolator()
        reveal.startDelay = 500L
        reveal.duration = 400L
        // The chosen language reaches the view only when the reveal ends, and only if a view is
        // still attached.
        reveal.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                view?.onLanguageSelected(language)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        reveal.start()
    }

    fun showFeedbackPrompt() {
        // Hides the prompt with a 400 ms animation, then fades the overlay with the do-nothing
        // NoOpAction.
        ViewExtensions.hideAnimated(binding.feedbackPrompt.root, 400) {
            fadeOutThen(NoOpAction)
        }
    }

    fun fadeOutThen(action: Function0<Unit>) {
        // The overlay fades to transparent over 200 ms, and the caller decides what is wrapped as
        // the start action; ShowFeedbackAction, for example, passes DelayedHideAction, which
        // queues a second fade 200 ms later.
        binding.overlay.animate()
            .alpha(0f)
            .setDuration(200L)
            .withStartAction(ViewRunnable(action, 2))
            .withEndAction(UiRunnable(this, 1))
            .start()
    }

    fun updateLanguageFlag() {
        // Resetting the scale to 1.0 first means a flag left at 1.2 by playIntroAnimation starts
        // at normal size again.
        binding.mainLanguageFlag.setScaleY(1.0f)
        binding.mainLanguageFlag.setScaleX(1.0f)
        val language = LessonTextHelper.getTargetLanguage(settings)
        // Japanese has a single flag; other languages pick theirs by variant
        val flag = when (language) {
            Language.Japanese -> R.drawable.img_japan
            else -> {
                val variant = LessonTextHelper.getTargetLanguageVariant(settings)
                // Unmatched variants give 0, which is Android's null resource id, so no listed
                // flag drawable is selected.
                when (variant) {
                    LanguageUtils.Castilian -> R.drawable.spanish_castilian_flag
                    LanguageUtils.Mexican -> R.drawable.img_mexico
                    LanguageUtils.LatinAmerican -> R.drawable.img_flag_chile
                    LanguageUtils.Brazilian -> R.drawable.img_flag_brazil
                    else -> 0
                }
            }
        }
        LessonTextHelper.setCircleImage(binding.mainLanguageFlag, flag, binding.root.getContext(), 4, -1)
    }
}
