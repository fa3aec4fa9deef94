/*
 * Collects the texts and hints that each screen shows and fails when any of them is exactly a
 * placeholder word. The test signs in before launching, then visits each bottom tab, the dialog
 * opened from the progress tab's reminder holder, and a settings activity built on its own. Each
 * screen's hits are stored under its name, so that a single assertion reports all of them.
 */
package com.raltefen.kaizenlanguages

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The main screen's tabs, the daily reminder sheet and settings show words of their own, no layout placeholders. */
@RunWith(AppRunner::class)
class ScreenWordsTest {
    /**
     * Matching is by whole string and case: "Title" counts, but "title" or "Titles" does not.
     */
    private val placeholders = setOf("Title", "Subtitle", "Value", "Label", "Target", "Reminder", "Edt", "Edit", "Action",
        "Button", "Banner", "Header", "Body", "Content", "Text", "Main", "Details", "Us", "Out", "Version", "Friends")

    private fun shownWords(view: View): List<String> = when {
        // A view that is not shown yields nothing, and neither does its subtree, because recursion
        // stops there.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownWords(view.getChildAt(it)) }
        // Both text and hint are read, so a placeholder hint in an empty field counts too; null
        // values are dropped.
        view is TextView -> listOfNotNull(view.text?.toString(), view.hint?.toString())
        else -> emptyList()
    }

    @Test
    fun `each screen of a returning learner reads no placeholder word`() {
        AppStart.signInReturningLearner("words@example.com")
        val main = AppStart.launch() as MainActivity
        val found = mutableMapOf<String, List<String>>()
        // A later check under the same name replaces the earlier result.
        fun check(name: String, root: View) { found[name] = shownWords(root).filter { it in placeholders } }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Every tab is selected in turn and read only after AppStart.settle.
        for (tab in listOf(R.id.icon_lessons_bottom_nav_bar, R.id.icon_exercises_bottom_nav_bar, R.id.icon_writing_bottom_nav_bar,
                R.id.icon_progress_bottom_nav_bar, R.id.icon_profile_bottom_nav_bar)) {
            tabs.selectedItemId = tab
            AppStart.settle()
            // The tab's resource entry name, such as icon_lessons_bottom_nav_bar, keys its result.
            check(main.resources.getResourceEntryName(tab), main.window.decorView)
        }
        // The progress tab is selected again because the reminder holder is on that tab.
        tabs.selectedItemId = R.id.icon_progress_bottom_nav_bar
        AppStart.settle()
        main.findViewById<View>(R.id.progress_reminder_holder).performClick()
        AppStart.settle(1)
        // The sheet is taken from the latest dialog that Robolectric recorded, so it must be the
        // last dialog shown.
        check("daily reminder", ShadowDialog.getLatestDialog().window!!.decorView)
        // Settings is built directly with setup() rather than reached through the app's
        // navigation.
        check("settings", Robolectric.buildActivity(SettingsActivity::class.java).setup().get().window.decorView)
        // Comparing against an empty map makes a failure list every screen name together with its
        // placeholder words.
        assertEquals(emptyMap<String, List<String>>(), found.filterValues { it.isNotEmpty() })
    }
}
