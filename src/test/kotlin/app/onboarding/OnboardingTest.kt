/*
 * Runs the whole app under AppRunner, where AppStart signs a learner in, launches MainActivity and
 * settles pending work after each tap. The first test marks the learner as new, accepts the
 * opening dialog and taps through each onboarding step. After every tap it waits until the
 * fragment in main_secondary_container becomes the expected one, then checks the daily goal posted
 * to the user endpoint and the chat lesson that is launched. The second test picks a Spanish
 * course from the profile's language sheet and reopens the profile to reveal the gender row. It
 * then checks that the chosen form is stored and posted.
 */
package app.onboarding

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.lesson.LessonDto
import app.lesson.text.AppPreferences
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A new learner's onboarding up to the first lesson, and the course and gender sheets of the profile. */
@RunWith(AppRunner::class)
class OnboardingTest {
    /**
     * The class of the fragment in the secondary container identifies the current step; the !!
     * fails if the container is empty.
     */
    private fun MainActivity.step() = supportFragmentManager.findFragmentById(R.id.main_secondary_container)!!.javaClass

    /**
     * Clicks the view with the given id, then settles so the click's effects finish before the
     * next check.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        AppStart.settle()
    }

    @Test
    fun `onboarding's steps lead to the first lesson`() {
        AppStart.signInReturningLearner("onboarding@example.com")
        val prefs = AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        // Set before launch, so the activity starts with the learner marked as new.
        prefs.putBoolean(AppPreferences.NEW_USER, true)
        val main = AppStart.launch() as MainActivity
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Each pair is a button and the fragment expected after tapping it. Tapping the 10 XP goal
        // keeps SetDailyGoalFragment and the easy placement block keeps PlacementFragment, so
        // those taps only select an option.
        val steps = listOf(
            R.id.select_language_select_button to OnboardingDailyReminderFragment::class.java,
            R.id.onboarding_dr_set to SetDailyGoalFragment::class.java,
            R.id.set_goal_10xp to SetDailyGoalFragment::class.java,
            R.id.set_goal_set to OnboardingAboutUsFragment::class.java,
            R.id.about_us_friends_button to OnboardingFreeDailyLessonsFragment::class.java,
            R.id.lesson_preview_subscribe_mbutton to PlacementFragment::class.java,
            R.id.placement_easy_block to PlacementFragment::class.java,
            R.id.placement_continue_btn to LessonPreviewFragment::class.java,
        )
        steps.forEach { (button, next) ->
            main.tap(button)
            // settleUntil waits for the fragment change, and the assertion then reports the wrong
            // class if the change never came.
            AppStart.settleUntil { main.step() == next }
            assertEquals(next, main.step())
        }
        // The latest post to the user endpoint carries the 10 chosen on the goal step.
        assertEquals(10, Backend.start().posted("user").last().asJsonObject["daily_goal"].asInt)
        // The learner stays marked as new through onboarding, and only opening the first lesson
        // clears the flag, as checked below.
        assertTrue(prefs.getBoolean(AppPreferences.NEW_USER, false))

        main.tap(R.id.lesson_preview_button)
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below still
        // returns it.
        AppStart.settleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The lesson travels as a Parcelable extra, and it is expected to be the first Japanese
        // lesson.
        val lesson = chat.getParcelableExtra<LessonDto>("CHAT_LESSON")!!
        assertEquals(1, lesson.lessonNumber)
        assertEquals("japanese", lesson.targetLanguage)
        assertFalse(prefs.getBoolean(AppPreferences.NEW_USER, true))
    }

    @Test
    fun `the language sheet switches the course, and for Spanish the gender sheet stores the chosen form`() {
        AppStart.signInReturningLearner("course@example.com")
        val prefs = AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        val main = AppStart.launch() as MainActivity
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.icon_profile_bottom_nav_bar
        AppStart.settle()
        main.tap(R.id.profile_language_holder)
        val sheet = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_SELECT_LANGUAGE") as DialogFragment
        val rows = sheet.requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sl_rv)
        // The row at position 1 is expected to be Castilian Spanish, and the click goes to the
        // row's sl_container view rather than the row root.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.sl_container).performClick()
        AppStart.settle()
        assertEquals("spanish", prefs.getString("CURRENT_TARGET_LANGUAGE"))
        assertEquals("castilian", prefs.getString("CURRENT_TARGET_LANGUAGE_VARIANT"))

        // the profile, shown again, has the gender row of a Spanish course
        tabs.selectedItemId = R.id.icon_lessons_bottom_nav_bar
        AppStart.settle()
        tabs.selectedItemId = R.id.icon_profile_bottom_nav_bar
        AppStart.settle()
        // isShown is true only if the view and all of its ancestors are visible.
        assertTrue(main.findViewById<View>(R.id.profile_gender_holder).isShown)
        main.tap(R.id.profile_gender_holder)
        val gender = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_SELECT_GENDER") as DialogFragment
        gender.requireDialog().findViewById<View>(R.id.select_gender_feminine).performClick()
        AppStart.settle()
        assertEquals("feminine", prefs.getString("CURRENT_TARGET_GENDER"))
        // Choosing a gender leaves the course unchanged, and the same value is posted to the
        // server as gender_identity.
        assertEquals("spanish", prefs.getString("CURRENT_TARGET_LANGUAGE"))
        assertEquals("feminine", Backend.start().posted("user").last().asJsonObject["gender_identity"].asString)
    }
}
