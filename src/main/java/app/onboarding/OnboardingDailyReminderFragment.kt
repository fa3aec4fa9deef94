/*
 * Onboarding screen where the user picks a daily reminder time on a clock widget or skips it.
 * onCreateView takes all dependencies from the app component, so they are set before onViewCreated
 * wires the buttons. The latest UserProgress comes from the activity-scoped HomeViewModel and is
 * cached in userSettings. Setting a reminder stores the time in preferences, saves the progress
 * and schedules alarms. Both buttons end in proceedAfterReminder, which picks the next screen from
 * a remote config value.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import com.raltefen.kaizenlanguages.databinding.FragmentOnboardingDailyReminderBinding
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import pk.RaltefenRemoteSettings
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.screens.HomeViewModel
import kotlinx.coroutines.launch
import app.lesson.text.AppPreferences
import app.model.Screen
import onboarding3.ScreenListener
import notifications.AlarmScheduler
import progress.UserProgress
import app.tracking.AnalyticsTracker
import utils.AppUtils
import app.ui.widgets.WindowInsetsListener
import java.util.Calendar
import java.util.Date

class OnboardingDailyReminderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, b: Bundle?): View {
        val component = AppUtils.getComponent(this) as AppComponent
        // The field named repository holds the AlarmScheduler.
        repository = component.alarmSchedulerProvider.get()
        sharedPrefs = component.sharedPrefs()
        analytics = component.analyticsProvider.get()
        remoteConfigManager = component.remoteConfigManager()
        factory = component.viewModelFactoryProvider.get()
        // setupStatusBar runs only when the host is a RaltefenBaseActivity; the safe cast skips
        // any other host.
        val activity = activity as? RaltefenBaseActivity
        activity?.setupStatusBar()

        binding = FragmentOnboardingDailyReminderBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        // Null emissions are ignored, so the last non-null progress is kept; until the first one
        // arrives, userSettings is null.
        viewModel.userProgressLive.observe(viewLifecycleOwner, {
            if (it != null) userSettings = it
        })

        //note: singledatetimepicker library required Date.
        selectedDate = binding.onboardingDrClock.date

        binding.onboardingDrLater.setOnClickListener { _ ->
            //proceed to next step
            proceedAfterReminder()
        }

        binding.onboardingDrSet.setOnClickListener { _ ->
            analytics.logEvent(AnalyticsEvent.didSeeOnboardingDailyReminder, logToMixpanelAsWell = false)
            //set alarm

            val cal = Calendar.getInstance()
            // If no date is held, the current time is used: a tap at 07:42 stores a reminder time
            // of 07:42 today.
            cal.time = selectedDate ?: Date()

            val h = cal.get(Calendar.HOUR_OF_DAY)
            val min = cal.get(Calendar.MINUTE)

            // If progress has not loaded yet, the tap stores nothing, schedules nothing and does
            // not advance the screen.
            if (userSettings != null) {
                // The chosen hours and minutes are kept where the alarm scheduler reads the time.
                sharedPrefs.putLong("NOTIFICATION_TIME", cal.timeInMillis)
                val updatedSettings = userSettings!!

                userSettings = updatedSettings
                // The progress is saved, then the alarm is scheduled for the new time.
                viewModel.updateUserProgress(updatedSettings)
                //schedule the reminder
                lifecycleScope.launch {
                    // scheduleAlarms runs in the view's lifecycle scope and is cancelled if that
                    // scope ends before the call finishes.
                    repository.scheduleAlarms()
                }

                //proceed to next step
                proceedAfterReminder()
            }
        }


        binding.onboardingDrClock.apply {
            // The clock is shown in 24-hour mode.
            this.setIsAmPm(false)
            this.addOnDateChangedListener(DateChangeListener(this@OnboardingDailyReminderFragment))
        }

        // getAnalytics returns the same tracker held in analytics.
        getAnalytics().logEvent(
            AnalyticsEvent.didSeeOnboardingDailyReminder
        )

        getAnalytics().logScreenView(
            Screen.OnBoardingDailyReminder, Screen.MainActivity
        )
    }

    /**
     * One HomeViewModel is shared with the host activity; the factory lambda runs on first access,
     * which is after onCreateView sets factory.
     */
    private val viewModel: HomeViewModel by activityViewModels {
        factory
    }

    @JvmField var userSettings: UserProgress? = null

    @JvmField
    var selectedDate: Date? = null

    /**
     * A remote value of 0 leads to SET_GOAL and leaves the progress unchanged. Any other value
     * saves dailyGoal = 10 if progress has loaded, then leads to ABOUT_US. If the host is not a
     * ScreenListener, the screen does not change.
     */
    fun proceedAfterReminder() {
        //proceed to next step
        if (remoteConfigManager.remoteConfig.getLong(
                "onboarding_daily_goal_test"
            ) == 0.toLong()
        ) {
            //show ab test
            (activity as? ScreenListener)?.onSelect(onboarding3.Screen.SET_GOAL, null)
        } else {
            //default goal: 10 min
            if (userSettings != null) {
                val updatedSettings = userSettings!!.copy(
                    dailyGoal = 10
                )
                viewModel.updateUserProgress(updatedSettings)
            }

            (activity as? ScreenListener)?.onSelect(onboarding3.Screen.ABOUT_US, null)
        }
    }


    /**
     * Every lateinit field is set in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOnboardingDailyReminderBinding

    private lateinit var remoteConfigManager: RaltefenRemoteSettings
    private lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefs: AppPreferences
    lateinit var repository: AlarmScheduler
    private lateinit var factory: ViewModelFactory

    fun getAnalytics(): AnalyticsTracker {
        return analytics
    }

}
