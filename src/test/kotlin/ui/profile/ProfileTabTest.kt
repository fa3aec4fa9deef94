/*
 * Writes a display name into the stored progress, opens the profile tab through the bottom
 * navigation, and checks its four texts. It then taps three entries and checks where each one
 * leads. Settings and payment open as separate activities, read from the intents main records.
 * Refer-a-friend opens in main as a tagged fragment.
 */
package ui.profile

import android.view.View
import android.widget.TextView
import app.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.referral.ReferFriendFragment

/**
 * The profile tab shows who the learner is, their course and their plan, and leads to settings, refer-a-friend and
 * payment.
 */
@RunWith(AppRunner::class)
class ProfileTabTest {
    @Test
    fun `the tab shows the learner's name, e-mail, course and plan and opens settings, refer-a-friend and payment`() {
        AppStart.signInReturningLearner("profile@example.com")
        val component = (RuntimeEnvironment.getApplication() as RaltefenApplication).appComponent as AppComponent
        val repository = component.userProgressRepositoryProvider.get()
        // Reads the stored progress and writes it back with only displayName changed. Both steps
        // block, so the name is saved before launch.
        val progress = repository.getUserProgress().subscribeOn(Schedulers.io()).blockingGet().copy(displayName = "Aiko")
        repository.updateUserProgress(progress).subscribeOn(Schedulers.io()).blockingGet()

        val main = AppStart.launch() as MainActivity
        // Selecting the item id switches the nav host to ProfileFragment; the cast below fails if
        // another fragment is shown.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.icon_profile_bottom_nav_bar
        AppStart.settle()
        val tab = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as ProfileFragment).requireView()
        fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()
        assertEquals("Aiko", text(R.id.profile_user_name))
        // The e-mail is the address given at sign-in, not a field set on the progress.
        assertEquals("profile@example.com", text(R.id.profile_user_email))
        assertEquals(main.getString(R.string.select_language_japanese), text(R.id.profile_selected_language))
        assertEquals(main.getString(R.string.profile_plan_free), text(R.id.profile_current_plan))

        // Returns the class name of the next started activity, or null if the tap started none.
        // nextStartedActivity takes each intent off the queue, so each tap sees only its own.
        fun tap(id: Int): String? {
            tab.findViewById<View>(id).performClick()
            AppStart.settle(1)
            return shadowOf(main).nextStartedActivity?.component?.className
        }
        assertEquals(SettingsActivity::class.java.name, tap(R.id.profile_settings))
        assertEquals(PaymentActivity::class.java.name, tap(R.id.profile_upgrade_current_plan_holder))
        // The invite tap starts no activity, so its return value is ignored and the fragment is
        // looked up by its tag instead.
        tap(R.id.profile_invite_holder)
        assertTrue(main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_REFER_FRIEND") is ReferFriendFragment)
    }
}
