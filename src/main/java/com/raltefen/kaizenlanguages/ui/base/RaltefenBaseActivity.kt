/*
 * Base activity with helpers for its subclasses. launchApp and showIntro replace the whole task
 * with one start screen. The status bar helpers switch icon contrast through WindowCompat.
 * resetMotionLayout rewinds every MotionLayout found from the decor view. onBackPressed reads
 * backPressAllowed on each Back press.
 */
package com.raltefen.kaizenlanguages.ui.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.WindowCompat
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity

/**
 * Base of the app's screens: the moves between the start screens, the status bar look, and the motion
 * layouts that a screen resets to their start state.
 */
open class RaltefenBaseActivity : AppCompatActivity() {

    /** Signed in: the home screen, as the only screen of a new task. */
    fun launchApp() {
        // NEW_TASK with CLEAR_TASK empties the task before MainActivity starts, so Back from it
        // does not return to earlier screens.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** Signed out: the landing screen with its sign-in choices. */
    fun showIntro() {
        startActivity(Intent(this, LandingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun closeScreen() {
        finish()
    }

    /** Puts every motion layout of the screen back to its start state. */
    fun resetMotionLayout() {
        // Setting progress to 0 moves each layout to its start state. Layouts nested inside
        // another MotionLayout are not found, since motionLayouts stops at the first one.
        motionLayouts(window.decorView).forEach { it.progress = 0f }
    }

    /** Lays the content out again, e.g. after the keyboard or a motion layout changed it. */
    fun refreshLayout() {
        findViewById<View>(android.R.id.content).requestLayout()
    }

    fun notifyLayoutChanged() {
        refreshLayout()
    }

    fun resetNavigation() {
        resetMotionLayout()
    }

    /** Dark status bar icons over a light screen. */
    fun setLightStatusBar() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** Light status bar icons over a dark screen. */
    fun setDarkStatusBar() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }

    fun setupStatusBar() {
        setLightStatusBar()
    }

    /** Back is taken while the screen allows it; a screen part that must not be left by Back turns it off. */
    var backPressAllowed = true

    fun enableBackPress() {
        backPressAllowed = true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When backPressAllowed is false, Back is ignored entirely. enableBackPress is the only
        // method that sets it true again, though the field itself is public.
        if (backPressAllowed) super.onBackPressed()
    }

    /**
     * Searches depth-first. A MotionLayout returns itself without visiting its children, other
     * groups merge their children's lists in order, and leaves give nothing. For example, a
     * FrameLayout holding two MotionLayouts yields both.
     */
    private fun motionLayouts(view: View): List<MotionLayout> = when (view) {
        is MotionLayout -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { motionLayouts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
