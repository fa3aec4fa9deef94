/*
 * Drives the daily reminder through the whole app: the progress tab's sheet, the boot broadcast
 * and the alarms' pending intents. Every test first signs in a returning learner. The reminder
 * state lives in preferences (NOTIFICATION_TIME, NOTIFICATION_DAY_NUMBER,
 * NOTIFICATION_OF_THE_DAY), which the tests read or set directly. A boot broadcast schedules the
 * three alarms without the sheet. Sending an alarm's operation runs what the alarm runs when it
 * goes off.
 */
package ui

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.text.format.DateUtils
import app.di.AppComponent
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily reminder: the sheet of the progress tab sets its time and three daily alarms; they show the reminder. */
@RunWith(AppRunner::class)
class DailyReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every use re-reads the alarms currently scheduled in
     * Robolectric's shadow alarm manager.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Test
    fun `the reminder sheet saves the chosen time and schedules three daily alarms, a remote-config gap apart`() {
        AppStart.signInReturningLearner("reminder@example.com")
        val main = AppStart.launch() as MainActivity
        // Setting the selected item switches tabs as a tap would; settle lets the progress
        // fragment come up before its reminder row is clicked.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.icon_progress_bottom_nav_bar
        AppStart.settle()
        main.findViewById<View>(R.id.progress_reminder_holder).performClick()
        AppStart.settle(1)
        // The sheet is found by the tag it is shown under, after one settle round lets it attach.
        val sheet = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_DAILY_REMINDER") as DailyReminderFragment
        val picker = sheet.requireView().findViewById<SingleDateAndTimePicker>(R.id.daily_reminder_clock)
        picker.hour = 8 // a change even when the clock already reads 9:30
        picker.hour = 9
        picker.minute = 30
        // Set saves the time and schedules the alarms; settle lets both finish.
        sheet.requireView().findViewById<View>(R.id.daily_reminder_set).performClick()
        AppStart.settle(1)

        val component = (app as RaltefenApplication).appComponent as AppComponent
        // The saved value is the picker's own date in milliseconds, not a time of day on its own.
        assertEquals(picker.date.time, component.preferences().getLong("NOTIFICATION_TIME"))
        // the default gap is 240 minutes: 9:30, 13:30 and 17:30, from tomorrow on
        assertEquals(listOf("09:30", "13:30", "17:30"), alarms.sortedBy { it.triggerAtTime }.map {
            // Each alarm repeats once a day.
            assertEquals(DateUtils.DAY_IN_MILLIS, it.interval)
            val at = Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
            // Every first trigger falls on tomorrow's day of the year, so the hours and minutes
            // can be compared without the date.
            assertEquals(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR))
            "%02d:%02d".format(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
        })
    }

    @Test
    fun `after a reboot the alarms are set again, and the first alarm of the day shows the remote-config reminder`() {
        AppStart.signInReturningLearner("boot@example.com")
        val component = (app as RaltefenApplication).appComponent as AppComponent
        // Only the hour is changed to 7; the minutes stay as they are now. No alarms exist yet, so
        // the three counted after the broadcast can only come from it.
        component.preferences().putLong("NOTIFICATION_TIME", Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 7) }.timeInMillis)
        assertEquals(0, alarms.size)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.settle(1)
        assertEquals(3, alarms.size)

        // the first alarm goes off
        alarms.minByOrNull { it.triggerAtTime }!!.operation!!.send()
        AppStart.settle(1)
        // The notification is looked up by the id it is posted with.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(789)
        assertEquals(app.getString(R.string.japanese_d1_1_reminder_title), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.japanese_d1_1_reminder_body), shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(true, shadowOf(shown.contentIntent).savedIntent.getBooleanExtra("RALTEFEN_NOTIFICATION", false))
        // After the day's first alarm, the counter for the next reminder of the day reads 2.
        assertEquals(2, component.preferences().getInt("NOTIFICATION_OF_THE_DAY"))
    }

    @Test
    fun `a day's three reminders, all on one day, move the reminders on to the next day`() {
        AppStart.signInReturningLearner("days@example.com")
        val prefs = ((app as RaltefenApplication).appComponent as AppComponent).preferences()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.settle(1)
        // The alarms go off in trigger order with a settle after each, so they run as the first,
        // second and third of one day.
        alarms.sortedBy { it.triggerAtTime }.forEach {
            it.operation!!.send()
            AppStart.settle(1)
        }
        // After the third, the day number reads 2.
        assertEquals(2, prefs.getInt("NOTIFICATION_DAY_NUMBER"))
    }

    @Test
    fun `from the seventh reminder day on, an alarm going off cancels the reminders`() {
        AppStart.signInReturningLearner("week@example.com")
        val prefs = ((app as RaltefenApplication).appComponent as AppComponent).preferences()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.settle(1)
        // The operation is taken from the alarms the boot broadcast scheduled, before the day
        // number is changed.
        val alarm = alarms.first().operation!!
        // From day 7 on, a firing alarm cancels all the reminders, so none are left scheduled.
        prefs.putInt("NOTIFICATION_DAY_NUMBER", 7)
        alarm.send()
        AppStart.settle(1)
        assertEquals(0, alarms.size)
    }
}
