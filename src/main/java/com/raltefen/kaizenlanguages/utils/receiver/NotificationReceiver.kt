/*
 * Reacts to boot and to three alarm actions that make up a daily reminder sequence, and counts
 * reminder days in shared preferences. On every broadcast, onReceive takes its collaborators from
 * the application's component and reads the day count. It reschedules alarms after a reboot, and
 * for each action it may show a reminder and records which reminder of the day comes next. The
 * first action stamps the time, and the second and third show a reminder only while the calendar
 * date matches that stamp.
 */
package com.raltefen.kaizenlanguages.utils.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import app.di.AppComponent
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.notification.RaltefenNotificationManager
import com.raltefen.kaizenlanguages.RaltefenApplication
import utils.AppUtils
import notifications.AlarmScheduler
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The lateinit fields are assigned at the start of onReceive, and isSameDayAsFirstNotification
 * reads two of them, so it only works after that point.
 */
class NotificationReceiver : BroadcastReceiver() {
    lateinit var notificationManager: RaltefenNotificationManager
    lateinit var alarmManager: AlarmScheduler
    lateinit var sharedPrefs: AppPreferences
    lateinit var formatter: DateFormatter

    @SuppressLint("SimpleDateFormat")
    override fun onReceive(context: Context, intent: Intent) {
        val raltefenApp = context.applicationContext as RaltefenApplication
        val myComponent = raltefenApp.appComponent as AppComponent

        notificationManager = RaltefenNotificationManager(myComponent.appModule.application)
        alarmManager = myComponent.alarmSchedulerProvider.get()
        sharedPrefs = myComponent.preferences()
        formatter = myComponent.dateFormatter()
        // Read once, before any writes, so the increments below and the final check against 7 all
        // use this earlier value. For example, at 6 a third action stores 7, but alarms are
        // cancelled only when a later broadcast reads 7.
        val notificationOfTheDay = sharedPrefs.prefs.getInt("NOTIFICATION_DAY_NUMBER", 0)


        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            if (notificationOfTheDay<7) {
                alarmManager.scheduleAlarms()
            }
        }
       // A boot intent matches none of these branches, so for it only the reschedule above and the
       // cancel check below run.
       intent.action?.let { 
           when(it){
               "NOTIFICATION_ACTION_ONE"-> {
                   notificationManager.showDailyReminder()
                   sharedPrefs.putInt("NOTIFICATION_OF_THE_DAY", 2)
                   val firstNotificationTime = System.currentTimeMillis()
                   sharedPrefs.prefs.edit { putLong("FIRST_NOTIFICATION_TIME", firstNotificationTime) }
               }
               "NOTIFICATION_ACTION_TWO"-> { if (isSameDayAsFirstNotification()) {
                   notificationManager.showDailyReminder()
                   sharedPrefs.putInt("NOTIFICATION_OF_THE_DAY", 3)
               } else {
                   sharedPrefs.putInt("NOTIFICATION_DAY_NUMBER", notificationOfTheDay+1)
                   sharedPrefs.putInt("NOTIFICATION_OF_THE_DAY", 1)
               }}
               "NOTIFICATION_ACTION_THREE"-> { if (isSameDayAsFirstNotification()) {
                   notificationManager.showDailyReminder()
               }
               // Written whether or not the day has rolled over, so after the third action the
               // day is counted and the next one expected is always the first.
               sharedPrefs.putInt("NOTIFICATION_DAY_NUMBER", notificationOfTheDay+1)
               sharedPrefs.putInt("NOTIFICATION_OF_THE_DAY", 1)}
           }
       }
        if (notificationOfTheDay>=7) {
            alarmManager.cancelAlarms()
        }

    }

    @SuppressLint("SimpleDateFormat")
    private fun isSameDayAsFirstNotification(): Boolean {
        // With no stored time, the default 0 formats as the epoch's date, which does not match
        // today, so the second and third actions then skip the reminder.
        val firstNotificationTime = sharedPrefs.prefs.getLong("FIRST_NOTIFICATION_TIME", 0)
        // Both times go through the same formatter, so calendar dates are compared rather than a
        // 24-hour span: 23:59 and 00:01 the next morning count as different days.
        val sdf = SimpleDateFormat("yyyy-MM-dd", AppUtils.getCurrentLocale(notificationManager.application))
        val firstNotificationDate = sdf.format(Date(firstNotificationTime))
        val currentDate = sdf.format(Date())
        return firstNotificationDate == currentDate
    }
}
