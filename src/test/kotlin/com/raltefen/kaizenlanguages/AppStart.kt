package com.raltefen.kaizenlanguages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.lesson.text.AppPreferences
import backend.Backend
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as its host does: the backend stand-in, the manifest's content providers, then the launcher
 * activity; each activity that a screen starts is started in turn, until one stays. Returns the one that shows.
 */
object AppStart {
    fun launch(maxScreens: Int = 5): Activity {
        Backend.start()
        ManifestProviders.install()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        var activity: Activity? = null
        repeat(maxScreens) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            intent = shadowOf(app).nextStartedActivity ?: return activity!!
        }
        return activity!!
    }

    /** A returning learner: an e-mail account in the sign-in stand-in, signed in, past onboarding. */
    fun signInReturningLearner(email: String = "learner@example.com", password: String = "secret-123") {
        val auth = FirebaseAuth.getInstance()
        Tasks.await(auth.createUserWithEmailAndPassword(email, password))
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean(AppPreferences.NEW_USER, false)
    }

    /** Lets posted work (delays, background results) run for a while on the main looper. */
    fun settle(seconds: Long = 2) {
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
