/*
 * Builds the settings screen. It takes the view model factory and the analytics tracker from the
 * injector, inflates the layout and attaches a click listener to each settings row. It then shows
 * the layout, observes the view model's signed-out state and logs a settings screen view. All of
 * this happens once in onCreate.
 */
package com.raltefen.kaizenlanguages.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import app.listeners.ViewClickListener as BackgroundClickListener
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.ActivitySettingsBinding
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import app.di.AppComponent
import app.di.ViewModelFactory
import injection.Injector
import app.ui.widgets.WindowInsetsListener
import app.ui.clicks.ClickListener as LicensesClickListener
import app.listeners.ActionClickListener as AppVersionClickListener
import app.lesson.completion.LessonClickListener as ContactUsClickListener
import app.listeners.PlacementNextClickListener as LogOutClickListener
import exercises.tester.ClickListener as NotificationsClickListener
import app.listeners.ClickDispatcher as PrivacyClickListener
import app.model.Screen
import app.lesson.completion.ViewClickListener as AccountDetailsClickListener
import app.listeners.NavigationClickListener as SettingsBackClickListener
import analytics.mixpanel.SettingsViewModel
import o7.l_2 as SignedOutObserver
import app.tracking.AnalyticsTracker

class SettingsActivity : RaltefenBaseActivity() {

    /**
     * This must be assigned before viewModel is first read, because the viewModels delegate reads
     * it lazily when it builds the view model.
     */
    lateinit var factory: ViewModelFactory
    val viewModel: SettingsViewModel by viewModels { factory }
    lateinit var binding: ActivitySettingsBinding
    lateinit var analytics: AnalyticsTracker

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = Injector.component(this) as AppComponent
        factory = component.viewModelFactory.get()
        analytics = component.userRepositoryProvider.get()
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)
        // Attaching listeners before setContentView works because the binding already holds the
        // inflated views.
        binding.settingsAppVersion.setOnClickListener(AppVersionClickListener(this, 7))
        binding.settingsContactUs.setOnClickListener(ContactUsClickListener(this, 8))
        binding.settingsLogOut.setOnClickListener(LogOutClickListener(this, 7))
        binding.settingsPrivacy.setOnClickListener(PrivacyClickListener(this, 9))
        binding.settingsNotifications.setOnClickListener(NotificationsClickListener(this, 4))
        binding.settingsLicenses.setOnClickListener(LicensesClickListener(this, 7))

        binding.settingsBackBtn.setOnClickListener(SettingsBackClickListener(this, 3))
        binding.settingsAccountDetails.setOnClickListener(AccountDetailsClickListener(this, 8))

        binding.settingsBackground.setOnClickListener(BackgroundClickListener(this, 7))

        resources.getBoolean(R.bool.is_prod)

        setContentView(binding.root)
        // Passing this as the lifecycle owner means the observer gets updates only while the
        // activity is at least started, and it is removed when the activity is destroyed.
        viewModel.signedOutLiveData.observe(this, SignedOutObserver(this, 14))
        val screen = Screen.Settings
        // The same Screen value is passed as both arguments of the screen view event.
        analytics.logScreenView(screen, screen)
    }
}
