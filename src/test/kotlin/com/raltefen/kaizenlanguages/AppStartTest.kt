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

/** The app's start from its launcher, as its host runs it. */
@RunWith(AppRunner::class)
class AppStartTest {
    @Test
    fun `a signed-out install is routed to the landing screen`() {
        assertTrue(AppStart.launch() is LandingActivity)
    }

    @Test
    fun `a returning learner lands on the lessons tab with the lessons listed, and a tab tap switches the fragment`() {
        AppStart.signInReturningLearner()
        val main = AppStart.launch() as MainActivity
        val lessons = shown(main) as LessonsFragment
        val list = lessons.requireView().findViewById<RecyclerView>(R.id.tutors_rv)
        assertTrue(list.adapter!!.itemCount > 0)

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.icon_progress_bottom_nav_bar
        AppStart.settle(1)
        assertEquals(ProgressFragment::class.java, shown(main).javaClass)
    }

    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
}
