/*
 * Shows the user's learning progress screen and handles the goal and language choices made on it.
 * onCreateView pulls dependencies from the app component, reads an optional UserProgress argument
 * and collects the layout's views into a ProgressBinding. onViewCreated then builds a
 * ProgressViewImpl presenter over that binding and feeds it from the activity-scoped
 * HomeViewModel. The presenter is handed this fragment as its listener in onStart and reset in
 * onStop. Goal choices are logged and written back through the view model, while language clicks
 * go to a hosting MainListener activity.
 */
package ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.raltefen.kaizenlanguages.R
import common.AppUtils
import app.payment.CompletionBannerBinding
import databinding.ProgressBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import analytics.AnalyticsEvent
import app.di.screens.HomeViewModel
import mainview.MainListener
import progress.UserProgress
import app.progress4.ProgressListener
import app.progress4.ProgressView
import app.progress4.ProgressViewImpl
import app.model.Screen
import app.tracking.AnalyticsTracker
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter

class ProgressFragment : Fragment(), ProgressListener {

    lateinit var formatter: DateFormatter
    lateinit var sharedPrefs: AppPreferences
    lateinit var analytics: AnalyticsTracker
    lateinit var mResources: Resources
    lateinit var factory: ViewModelFactory
    lateinit var binding: ProgressBinding
    @JvmField var presenter: ProgressView? = null
    /**
     * Latest known progress, first taken from the arguments and then from the view model, and
     * onGoalSelected compares against it.
     */
    var userProgress: UserProgress? = null
    /**
     * Lazy and shared with the host activity. The factory lambda runs on first access, which
     * happens in onViewCreated, after onCreateView has assigned factory.
     */
    val viewModel by activityViewModels<HomeViewModel> { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = AppUtils.appComponent(this) as AppComponent
        factory = component.viewModelFactoryProvider.get()
        formatter = component.formatter()
        sharedPrefs = component.preferences()
        analytics = component.analyticsProvider.get()
        mResources = component.resources()
        // Null when there are no arguments or no entry under this key.
        userProgress = arguments?.getParcelable<UserProgress>("USER_PROGRESS")
        val view = inflater.inflate(R.layout.progress_fragment, container, false)
        // Each lookup first records its id, so a missing view is named in the exception below
        var id = R.id.progress_10xp
        run {
            // Each failed lookup jumps out of run, leaving id set to the view that was missing.
            val tenXp = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.progress_10xp_title
            val tenXpTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_10xp_value
            val tenXpValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_20xp
            val twentyXp = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.progress_20xp_title
            val twentyXpTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_20xp_value
            val twentyXpValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_30xp
            val thirtyXp = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.progress_30xp_title
            val thirtyXpTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_30xp_value
            val thirtyXpValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_background
            val background = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.progress_current
            val current = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_daily_reminder
            val dailyReminder = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_daily_target
            val dailyTarget = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_daily_target_2
            val dailyTarget2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.progress_flag
            val flag = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.progress_language
            val language = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_language_container
            val languageContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.progress_previous_best
            val previousBest = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_progress_1
            // The null check runs before bind, so a missing included view also ends at the throw.
            val progress1 = CompletionBannerBinding.bind(ViewBindings.findChildViewById<View>(view, id) ?: return@run)
            id = R.id.progress_progress_2
            val progress2 = CompletionBannerBinding.bind(ViewBindings.findChildViewById<View>(view, id) ?: return@run)
            id = R.id.progress_progress_3
            val progress3 = CompletionBannerBinding.bind(ViewBindings.findChildViewById<View>(view, id) ?: return@run)
            id = R.id.progress_progress_4
            val progress4 = CompletionBannerBinding.bind(ViewBindings.findChildViewById<View>(view, id) ?: return@run)
            id = R.id.progress_progress_5
            val progress5 = CompletionBannerBinding.bind(ViewBindings.findChildViewById<View>(view, id) ?: return@run)
            id = R.id.progress_progress_6
            val progress6 = CompletionBannerBinding.bind(ViewBindings.findChildViewById<View>(view, id) ?: return@run)
            id = R.id.progress_progress_7
            val progress7 = CompletionBannerBinding.bind(ViewBindings.findChildViewById<View>(view, id) ?: return@run)
            id = R.id.progress_reminder_holder
            val reminderHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.progress_timer
            val timer = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_timer_title
            val timerTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_title_text
            val titleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progress_views_holder
            val viewsHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.progress_xp_cards_holder
            val xpCardsHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            // The layout's root must be a ConstraintLayout, or this cast throws.
            val layout = view as ConstraintLayout
            binding = ProgressBinding(
                layout, tenXp, tenXpTitle, tenXpValue,
                twentyXp, twentyXpTitle, twentyXpValue, thirtyXp, thirtyXpTitle,
                thirtyXpValue, background, current, dailyReminder, dailyTarget,
                dailyTarget2, divider, flag, language, languageContainer,
                previousBest, progress1, progress2, progress3, progress4, progress5,
                progress6, progress7, reminderHolder, timer, timerTitle,
                titleText, viewsHolder, xpCardsHolder
            )
            return layout
        }
        // Reached only after a lookup returned null, and the message names the id that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The block reads the presenter field when it runs, so the ?. call acts only once the
        // presenter below has been assigned.
        AppUtils.onPermissionResult(this) {
            presenter?.updateReminderTime()
        }
        // A new presenter is built each time the view is created, over the binding made for that
        // view.
        presenter = ProgressViewImpl(sharedPrefs, binding, formatter, requireActivity(), analytics)
        // Observers follow the view's lifecycle, so they stop with the view, and a recreated view
        // registers fresh ones.
        viewModel.headerLive.observe(viewLifecycleOwner) { header ->
            presenter?.bindLanguage(header)
        }
        viewModel.userProgressLive.observe(viewLifecycleOwner) { userProgress ->
            this.userProgress = userProgress
            presenter?.bind()
            presenter?.bindStreak(userProgress)
        }
        // Binds right away from the argument, before the observers above become active and deliver
        // any view model value.
        presenter?.updateReminderTime()
        presenter?.bind()
        userProgress?.let {
            presenter?.bindStreak(it)
        }
        analytics.logScreenView(Screen.Progress, Screen.MainActivity)
    }

    override fun onStart() {
        super.onStart()
        // Set again on each start, because onStop calls reset on the presenter before the fragment
        // stops.
        presenter?.setListener(this)
    }

    override fun onStop() {
        presenter?.reset()
        super.onStop()
    }

    companion object {
        const val ZERO = 0
    }

    override fun onGoalSelected(i: Int) {
        // Choosing the current goal does nothing, so with dailyGoal 20, picking 20 returns here.
        // With no progress known, null never equals i, so the events below are still logged but no
        // update is sent.
        if (userProgress?.dailyGoal == i) return
        val params = mapOf(
            "goal" to i,
            "flow" to "progress"
        )
        analytics.logEvent(AnalyticsEvent.didSetDailyGoal, trackMap = params)
        // Logged a second time under a separate event, with the Mixpanel flag turned off.
        analytics.logEvent(AnalyticsEvent.didSetDailyGoalViaUserProgressVC, logToMixpanelAsWell = false)
        userProgress?.let {
            // Only the goal changes in the copy, and the rest of the progress is passed back
            // unchanged.
            viewModel.updateUserProgress(
                it.copy(
                    dailyGoal = i
                )
            )
        }
        // The string resource serves as a format pattern with the goal as its argument, so each
        // goal value logs a different event name.
        analytics.logEvent(event = mResources.getString(R.string.daily_goal_set_xp).format(i))
    }

    override fun onLanguageClicked() {
        // Only a host implementing MainListener opens the language list, and with any other host,
        // or none, the click is ignored.
        when (val activity = activity) {
            is MainListener -> activity.showSelectLanguageFragment("ProgressFragment")
        }
    }
}
