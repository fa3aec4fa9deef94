/*
 * Helpers that drive the whole app under AppRunner: launching from the launcher intent, signing a
 * learner in through the app's own view models, setting progress, and letting the main looper run.
 * They reach the app's object graph through RaltefenApplication's appComponent. They wait by
 * alternating looper idling with short real sleeps, because some results come from background
 * threads. settle is the primitive the others build on, and settleUntil and the sign-in loop poll
 * with it in one-second steps.
 */
package com.raltefen.kaizenlanguages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.di.AppComponent
import app.di.screens.HomeViewModel
import app.lesson.text.AppPreferences
import app.model.Result
import auth.SignInViewModel
import backend.Backend
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import ui.exercises.ExercisesFragment
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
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
        // Each round builds and sets up the activity for the current intent, lets it settle, and
        // follows the next activity it started. When none was started, that activity is returned.
        // A launcher that forwards straight to another screen, for example, takes two rounds.
        // After maxScreens rounds the last built activity is returned.
        repeat(maxScreens) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            intent = shadowOf(app).nextStartedActivity ?: return activity!!
        }
        return activity!!
    }

    /**
     * A returning learner: an e-mail account made before, signed in again through the app's e-mail sign-in (which
     * stores the user and brings in the progress and lessons), past onboarding, where they chose a course.
     */
    fun signInReturningLearner(email: String = "learner@example.com", password: String = "secret-123", course: String = "japanese") {
        val app = RuntimeEnvironment.getApplication()
        // Creation fails when the account already exists, and runCatching swallows that failure.
        // Signing out afterwards leaves the sign-in itself to the app's own view model.
        runCatching { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)) }
        FirebaseAuth.getInstance().signOut()
        val component = (app as RaltefenApplication).appComponent as AppComponent
        val signIn = component.viewModelFactoryProvider.get().create(SignInViewModel::class.java)
        signIn.signIn(email, password)
        // Up to 50 one-second settles, stopping early once the state is Success. The check then
        // fails with the last state in its message.
        repeat(50) { if (signIn.signInState.value !is Result.Success) settle(1) }
        check(signIn.signInState.value is Result.Success) { "sign-in: ${signIn.signInState.value}" }
        // the course as onboarding's choice records it: in the preferences, the stored progress and the backend's user
        component.viewModelFactoryProvider.get().create(HomeViewModel::class.java).setTargetLanguage(course, null, null)
        val progress = component.userProgressRepositoryProvider.get()
        // The stored progress is read on an io thread and blocked on, repeating until it shows the
        // chosen course.
        settleUntil { progress.getUserProgress().subscribeOn(Schedulers.io()).blockingGet().currentTargetLanguage == course }
        AppPreferences.getInstance(app).putBoolean(AppPreferences.NEW_USER, false)
    }

    /** Lets posted and background work run until [done] holds (or a while has passed, for a machine under load). */
    fun settleUntil(done: () -> Boolean) {
        // At most thirty one-second rounds, with done checked before each. Nothing is reported on
        // timeout, so callers make their own assertions afterwards.
        repeat(30) { if (!done()) settle(1) }
    }

    /** The signed-in learner has finished [count] lessons today (a free plan's daily limit is two). */
    fun finishTodaysLessons(count: Int) {
        val component = (RuntimeEnvironment.getApplication() as RaltefenApplication).appComponent as AppComponent
        val progress = component.userProgressRepositoryProvider.get()
        // The copy sets the count and stamps lastUpdated with the current time, so the count
        // applies to today. The update then blocks until it is stored.
        val today = progress.getUserProgress().subscribeOn(Schedulers.io()).blockingGet()
            .copy(todayCompletionCount = count, lastUpdated = component.dateFormatter().currentDateTime())
        progress.updateUserProgress(today).subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * Shows an activity's window as the window manager does once it is on screen: Robolectric's window session leaves
     * it hidden from the app, and drawables that animate (Lottie's) play only while it shows.
     */
    fun show(activity: Activity) = ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "handleAppVisibility",
        ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))

    /** Taps the exercises tab on the main screen's bottom bar and gives back the tab's view. */
    fun exercisesTab(main: MainActivity): View {
        // Selecting the item through the bottom bar takes the same path as a tap. settle lets the
        // fragment transaction run before the fragment is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.icon_exercises_bottom_nav_bar
        settle()
        // The cast fails if the nav host shows any fragment other than ExercisesFragment.
        return (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as ExercisesFragment).requireView()
    }

    /** Lets posted work (delays, background results) run for a while on the main looper. */
    fun settle(seconds: Long = 2) {
        // Each 100 ms of looper time is followed by 20 ms of real sleep, so background threads can
        // post their results. The default two seconds make 20 rounds, about 400 ms of real
        // waiting.
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
