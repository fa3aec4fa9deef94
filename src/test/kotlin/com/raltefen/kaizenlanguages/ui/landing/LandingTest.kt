/*
 * Drives the signed-out entry screens through Robolectric and the Firebase Auth API. The helpers
 * share one pattern. A tap settles the app, the intent it started is captured, and the next screen
 * is built from that intent after checking its class. The account helper creates a Firebase user
 * and then signs out, so each test starts from the landing screen with a known account. The
 * backend's count of "users/settings" posts is read before and after an action, so only the posts
 * caused by that action are counted.
 */
package com.raltefen.kaizenlanguages.ui.landing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lesson.text.AppPreferences
import backend.Backend
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.passwordreset.PasswordResetActivity
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity
import onboarding.SelectLanguageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** From a fresh install: the landing screen's choices, e-mail sign-in and sign-up, and the password reset. */
@RunWith(AppRunner::class)
class LandingTest {
    /**
     * Settling after the click lets the click's asynchronous work run before the caller checks
     * anything.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        AppStart.settle(1)
    }

    /** Taps the view and hands back the screen that it opens. */
    private fun Activity.opens(id: Int): Intent? {
        // settleUntil only peeks, so the started intent stays queued; the next line then removes
        // it with nextStartedActivity. If the activity is never started, the result is null, and
        // start's `!!` fails.
        tap(id)
        AppStart.settleUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Asserts the intent targets T before building it; a null intent or a missing component fails
     * with an NPE. The new screen is given one settle so its first data can load.
     */
    private inline fun <reified T : Activity> start(intent: Intent?): T {
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppStart.settle(1) }
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun account(email: String, password: String = "secret-123") {
        // Tasks.await blocks until Firebase has created the user, so the account exists before any
        // screen looks it up.
        Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password))
        // Signing out right away makes the app open on the landing screen, so the test has to sign
        // in through the UI.
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * The app is expected to open on the landing screen, because the cast fails if another
     * activity comes first.
     */
    private fun openSignIn() = start<SignInActivity>((AppStart.launch() as LandingActivity).opens(R.id.landing_sign_in_tv))

    private fun signIn(email: String, password: String): SignInActivity {
        val signIn = openSignIn()
        signIn.type(R.id.sign_in_email_edt, email)
        signIn.type(R.id.sign_in_password_edt, password)
        return signIn
    }

    @Test
    fun `"Sign in" on the landing screen leads to e-mail sign-in, which reaches the main screen`() {
        account("landing-signin@example.com")
        // Returns the intent that signing in starts; the test does not build the main screen, it
        // only checks the intent's target.
        val main = signIn("landing-signin@example.com", "secret-123").opens(R.id.signin_btn)
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals("landing-signin@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun `a wrong password shows Firebase's message`() {
        account("wrong-password@example.com")
        val signIn = signIn("wrong-password@example.com", "not-the-password")
        signIn.tap(R.id.signin_btn)
        val email = signIn.findViewById<EditText>(R.id.sign_in_email_edt)
        // The sign-in screen reports the failure by replacing the e-mail field's hint. The test
        // waits until the hint differs from the default before comparing it with Firebase's
        // message.
        AppStart.settleUntil { email.hint.toString() != signIn.getString(R.string.signin_email_hint) }
        assertEquals("The password is invalid or the user does not have a password.", email.hint.toString())
        // The title is unchanged, so the screen stayed on sign-in after the failure.
        assertEquals(signIn.getString(R.string.signin_title), signIn.findViewById<TextView>(R.id.sign_in_title).text.toString())
    }

    @Test
    fun `"Sign up" on the landing screen opens sign-up`() {
        // start itself asserts that the started intent targets SignUpActivity; the test needs no
        // other check.
        start<SignUpActivity>((AppStart.launch() as LandingActivity).opens(R.id.landing_sign_up_btn))
    }

    @Test
    fun `sign-up, reached through sign-in, makes the account and goes on to onboarding`() {
        val signUp = start<SignUpActivity>(openSignIn().opens(R.id.signin_sign_up_tv))
        // Counts the earlier settings posts so that the check below measures exactly one new post
        // from this sign-up.
        val settings = Backend.start().posted("users/settings").size
        signUp.type(R.id.name_edit_text, "Aiko")
        signUp.type(R.id.email_edit_text, "new-learner@example.com")
        signUp.type(R.id.password_edit_text, "secret-123")
        val main = start<MainActivity>(signUp.opens(R.id.sign_up_action_text))
        assertEquals("Aiko", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals(settings + 1, Backend.start().posted("users/settings").size)
        // A newly created account is sent to onboarding, and its first step is the language picker
        // in the main screen's secondary container.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_secondary_container) is SelectLanguageFragment)
    }

    @Test
    fun `Facebook shows its status message`() {
        val landing = AppStart.launch() as LandingActivity
        landing.findViewById<View>(R.id.landing_facebook_sign_in).performClick()
        AppStart.settle(1)
        // The snackbar is looked up through the window's decor view by Material's own id, because
        // it is not part of the activity's layout.
        val snackbar = landing.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(landing.getString(R.string.sign_in_error_message), snackbar.text.toString())
    }

    @Test
    fun `Apple sign-in keeps the user as the other sign-ins do and reaches the main screen`() {
        val landing = AppStart.launch() as LandingActivity
        val settings = Backend.start().posted("users/settings").size
        val main = landing.opens(R.id.landing_apple_sign_in)
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        // The signed-in uid must also be stored in the app preferences under "FIREBASE_USER_UID".
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, AppPreferences.getInstance(landing).getString("FIREBASE_USER_UID"))
        assertEquals(settings + 1, Backend.start().posted("users/settings").size)
    }

    @Test
    fun `the password reset confirms the e-mail it sends and refuses an unknown address with Firebase's reason`() {
        account("forgot@example.com")
        val reset = start<PasswordResetActivity>(openSignIn().opens(R.id.sign_in_forgot_password))
        val email = reset.findViewById<EditText>(R.id.password_email_edt)
        // An address that has no account is refused, and the reason appears as the field's hint.
        email.setText("nobody@example.com")
        reset.tap(R.id.password_send_btn)
        AppStart.settleUntil { email.hint != reset.getString(R.string.password_email_hint) }
        assertEquals(reset.getString(R.string.firebase_error_invalid_email), email.hint.toString())

        email.setText("forgot@example.com")
        reset.findViewById<View>(R.id.password_send_btn).performClick()
        // Only the main looper is idled here, so the banner is read after the send but before
        // waiting for the screen to finish.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(reset.getString(R.string.password_reset_email_sent), reset.findViewById<TextView>(R.id.password_banner).text.toString())
        // After the success banner, the reset screen closes itself.
        AppStart.settleUntil { reset.isFinishing }
        assertTrue(reset.isFinishing)
    }
}
