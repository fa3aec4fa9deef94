/*
 * Exercises the settings screen of a signed-in returning learner. The open helper builds the
 * settings activity directly. The tap helper clicks a row and hands back whatever intent it
 * started, or null, so one helper serves both in-app screens and external intents such as mail and
 * browser. Rename checks both stores: Firebase's profile and the user progress that the repository
 * posts to the backend under "user". The tests also cover empty-name refusal, the licence list,
 * outside links, and sign-out through its confirmation dialog.
 */
package com.raltefen.kaizenlanguages.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.model.ContentLicense
import backend.Backend
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity
import com.raltefen.kaizenlanguages.ui.settings.accountdetails.AccountDetailsActivity
import com.raltefen.kaizenlanguages.ui.settings.licenses.LicencesDetailsActivity
import com.raltefen.kaizenlanguages.ui.settings.licenses.LicensesActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screen's rows: account details, licences, the contact and privacy links, and signing out. */
@RunWith(AppRunner::class)
class SettingsTest {
    private fun open(email: String): SettingsActivity {
        AppStart.signInReturningLearner(email)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        AppStart.settle(1)
        return settings
    }

    /**
     * Returns the next started intent, or null if the tap started nothing. Callers that expect an
     * intent use `!!` or pass the result to start.
     */
    private fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        AppStart.settle(1)
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Uses settle() with no count, unlike the sign-in tests, so the opened screen's loading
     * finishes before the caller reads its views.
     */
    private inline fun <reified T : Activity> start(intent: Intent?): T {
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppStart.settle() }
    }

    @Test
    fun `account details renames the learner in their Firebase profile and in their progress on the backend`() {
        // The app's Dagger component gives the test the same repository instance that the screens
        // use.
        val component = (RuntimeEnvironment.getApplication() as RaltefenApplication).appComponent as AppComponent
        val settings = open("rename@example.com")
        val repository = component.userProgressRepositoryProvider.get()
        // Stores "Aiko" as the progress display name before the details screen opens, so the
        // screen shows it. Both calls run on the io scheduler and block, so the write has finished
        // before the next step.
        repository.updateUserProgress(repository.getUserProgress().subscribeOn(Schedulers.io()).blockingGet().copy(displayName = "Aiko"))
            .subscribeOn(Schedulers.io()).blockingGet()

        val details = start<AccountDetailsActivity>(settings.tap(R.id.settings_account_details))
        val name = details.findViewById<EditText>(R.id.account_details_name)
        assertEquals("Aiko", name.text.toString())
        // The name is typed only after the edit button is tapped, which is the order the screen
        // expects.
        details.tap(R.id.account_details_edit_btn)
        name.setText("Kenji")
        details.tap(R.id.account_details_save)
        AppStart.settle()
        assertEquals("Kenji", FirebaseAuth.getInstance().currentUser!!.displayName)
        // The last body posted to "user" must carry the new name in its display_name field.
        assertEquals("Kenji", Backend.start().posted("user").last().asJsonObject["display_name"].asString)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertTrue(details.isFinishing)
    }

    @Test
    fun `an empty name is refused with a message`() {
        val details = start<AccountDetailsActivity>(open("empty-name@example.com").tap(R.id.settings_account_details))
        details.tap(R.id.account_details_edit_btn)
        // A name of only spaces counts as empty.
        details.findViewById<EditText>(R.id.account_details_name).setText("  ")
        details.tap(R.id.account_details_save)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(details.getString(R.string.account_details_empty_name), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The account never had a display name, so null here means the refused save left Firebase
        // untouched.
        assertNull(FirebaseAuth.getInstance().currentUser!!.displayName)
    }

    @Test
    fun `licences list the content the app uses, and open its text or its page`() {
        val licences = start<LicensesActivity>(open("licences@example.com").tap(R.id.settings_licenses))
        val list = licences.findViewById<RecyclerView>(R.id.licenses_rv)
        // The list is expected to hold exactly five licence entries.
        assertEquals(5, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val text = shadowOf(licences).nextStartedActivity
        assertEquals(LicencesDetailsActivity::class.java.name, text.component!!.className)
        // Row 0 opens the licence text screen, which receives the ContentLicense as a parcelable
        // extra under "LICENCE_ITEM".
        assertEquals("LittleRobotSoundFactory", text.getParcelableExtra<ContentLicense>("LICENCE_ITEM")!!.title)

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Row 2 opens a web page with ACTION_VIEW instead of the text screen.
        assertEquals("http://www.edrdg.org/wiki/index.php/Main_Page", shadowOf(licences).nextStartedActivity.dataString)
    }

    @Test
    fun `contact us writes an e-mail to the team and privacy opens the privacy policy`() {
        val settings = open("links@example.com")
        val mail = settings.tap(R.id.settings_contact_us)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // single() also fails if the mail intent lists more than one address.
        assertEquals("hello@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val privacy = settings.tap(R.id.settings_privacy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://www.lessonapp.example/privacy", privacy.dataString)
    }

    @Test
    fun `signing out, once confirmed, signs the learner out and returns to the landing screen`() {
        val settings = open("signout@example.com")
        settings.tap(R.id.settings_log_out)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button is the confirmation; sign-out does not start until it is tapped.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(LandingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertTrue(settings.isFinishing)
    }
}
