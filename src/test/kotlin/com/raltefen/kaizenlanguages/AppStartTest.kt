/*
 * Runs the launcher flow under AppRunner, with a fresh process for each test. A signed-out start
 * must end on the landing activity. After signInReturningLearner, the start must end on
 * MainActivity with the lessons fragment in the nav host and a non-empty list, and selecting each
 * bottom-bar item must show its fragment.
 */
package com.raltefen.kaizenlanguages

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.lessons.LessonsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ui.ProgressFragment
import ui.exercises.ExercisesFragment
import ui.profile.ProfileFragment
import ui.writing.WritingFragment

/** The app's start from its launcher, as its host runs it. */
@RunWith(AppRunner::class)
class AppStartTest {
    @Test
    fun `a signed-out install is routed to the landing screen`() {
        assertTrue(AppStart.launch() is LandingActivity)
    }

    @Test
    fun `a returning learner lands on the lessons tab with the lessons listed, and each tab tap switches the fragment`() {
        AppStart.signInReturningLearner()
        val main = AppStart.launch() as MainActivity
        val lessons = shown(main) as LessonsFragment
        val list = lessons.requireView().findViewById<RecyclerView>(R.id.tutors_rv)
        // A non-empty adapter shows that the sign-in brought lessons in before the main screen was
        // built.
        assertTrue(list.adapter!!.itemCount > 0)

        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // mapOf keeps insertion order, so the tabs are visited exercises, writing, progress,
        // profile, then lessons again. A one-second settle after each selection lets its
        // transaction finish.
        mapOf(
            R.id.icon_exercises_bottom_nav_bar to ExercisesFragment::class.java,
            R.id.icon_writing_bottom_nav_bar to WritingFragment::class.java,
            R.id.icon_progress_bottom_nav_bar to ProgressFragment::class.java,
            R.id.icon_profile_bottom_nav_bar to ProfileFragment::class.java,
            R.id.icon_lessons_bottom_nav_bar to LessonsFragment::class.java,
        ).forEach { (tab, fragment) ->
            tabs.selectedItemId = tab
            AppStart.settle(1)
            assertEquals(fragment, shown(main).javaClass)
        }
    }

    /**
     * The nav host's current fragment; the !! fails the test if none is attached.
     */
    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
}
