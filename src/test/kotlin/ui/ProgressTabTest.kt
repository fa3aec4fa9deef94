/*
 * Writes a progress record with streaks of 3 and 5 and a daily goal of 30, and stores a reminder
 * time in preferences. It then opens the progress tab and checks that the tab's texts and its
 * highlighted goal card match those values. Finally it taps the 20 card and checks both the last
 * body posted to "user" and the new highlight. All stored state is written before AppStart.launch,
 * so the tab opens with it already in place.
 */
package ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di.AppComponent
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The progress tab shows the learner's streak, daily goal and reminder time; a new daily goal goes to the backend. */
@RunWith(AppRunner::class)
class ProgressTabTest {
    @Test
    fun `the tab shows the learner's progress and sends a newly chosen daily goal`() {
        AppStart.signInReturningLearner("progress@example.com")
        val component = (RuntimeEnvironment.getApplication() as RaltefenApplication).appComponent as AppComponent
        val repository = component.userProgressRepositoryProvider.get()
        val now = component.dateFormatter().currentDateTime()
        // The stored progress is read and written back rather than built anew, so only the copied
        // fields differ. blockingGet on the io scheduler makes each step finish before the next
        // one starts.
        val progress = repository.getUserProgress().subscribeOn(Schedulers.io()).blockingGet()
            .copy(currentStreak = 3, bestStreak = 5, dailyGoal = 30, lastUpdated = now, streakLastUpdated = now)
        repository.updateUserProgress(progress).subscribeOn(Schedulers.io()).blockingGet()
        // Only the hour and minute are set, so the reminder keeps today's date and the current
        // seconds.
        val reminder = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 15) }.time
        component.preferences().putLong("NOTIFICATION_TIME", reminder.time)

        val main = AppStart.launch() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.icon_progress_bottom_nav_bar
        AppStart.settle()
        val tab = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as ProgressFragment).requireView()
        fun text(id: Int) = tab.findViewById<TextView>(id)
        assertEquals("3", text(R.id.progress_current).text.toString())
        assertEquals("5", text(R.id.progress_previous_best).text.toString())
        // The expected text comes from the same formatTime call, not a literal, so it follows
        // whatever pattern and locale the formatter uses.
        assertEquals(component.dateFormatter().formatTime(reminder), text(R.id.progress_timer).text.toString())
        // the learner's goal is the highlighted card
        val white = ContextCompat.getColor(main, R.color.white)
        // White text marks the selected goal card: 30 was stored, so the 30 card's value is white
        // and the 20 card's is not before the tap.
        assertEquals(white, text(R.id.progress_30xp_value).currentTextColor)
        assertNotEquals(white, text(R.id.progress_20xp_value).currentTextColor)

        tab.findViewById<android.view.View>(R.id.progress_20xp).performClick()
        AppStart.settle()
        // last() takes only the newest body posted to "user", so earlier posts don't affect the
        // check. Its daily_goal must be 20, the card just tapped.
        assertEquals(20, Backend.start().posted("user").last().asJsonObject["daily_goal"].asInt)
        assertEquals(white, text(R.id.progress_20xp_value).currentTextColor)
    }
}
