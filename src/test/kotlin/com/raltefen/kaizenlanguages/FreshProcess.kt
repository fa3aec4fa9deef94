/*
 * Before the next test, puts back the static state that outlives a test, so that each test starts
 * as a new process would. reset writes private fields by reflection through set. The process
 * lifecycle owner gets a new registry, zeroed counters and both sent flags true.
 * androidx.startup's AppInitializer instance is dropped, and the user, preferences, hint and
 * billing state are cleared.
 */
package com.raltefen.kaizenlanguages

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import app.chat.feedback.HintTracker
import app.lesson.text.AppPreferences
import com.android.billingclient.api.PlayStore
import com.google.firebase.auth.FirebaseAuth

/**
 * Robolectric runs every test in one JVM, while a device starts the app in a new process: what the process keeps
 * in static state (the process lifecycle, the preferences' instance, the signed-in user, the billing stand-in's store)
 * is set back to a new process's before a test.
 */
object FreshProcess {
    fun reset() {
        val owner = ProcessLifecycleOwner.get()
        set(owner, "registry", LifecycleRegistry(owner))
        set(owner, "startedCounter", 0)
        set(owner, "resumedCounter", 0)
        set(owner, "pauseSent", true)
        set(owner, "stopSent", true)
        // androidx.startup runs its initializers again, so the process lifecycle attaches to the new application
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The preferences' instance field is declared on AppPreferences, not on its Companion, so
        // set is given that class and writes it as a static field with a null receiver.
        FirebaseAuth.getInstance().signOut()
        set(AppPreferences.Companion, "instance", null, AppPreferences::class.java)
        HintTracker.trackedItems.clear()
        PlayStore.reset()
    }

    /**
     * Writes an instance field of target when the field is looked up on target's own class;
     * otherwise it writes a static field of type.
     */
    private fun set(target: Any, name: String, value: Any?, type: Class<*> = target.javaClass) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(if (type == target.javaClass) target else null, value)
}
