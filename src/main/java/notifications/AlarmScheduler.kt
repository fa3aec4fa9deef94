/*
 * Schedules three daily repeating wake-up alarms at a stored time of day and at one and two gaps
 * after it, all sent to NotificationReceiver. The constructor builds the three PendingIntents and
 * reads the gap from remote config once. scheduleAlarms reads the stored time, clears old alarms
 * and registers the new ones from tomorrow on; cancelAlarms removes them. The gap is split into
 * hours and minutes, so each later time is the base hour and minute plus a multiple of it, with
 * minutes carried into hours.
 */
package notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.utils.receiver.NotificationReceiver
import logging.AppLogger
import pk.RaltefenRemoteSettings
import java.util.Calendar
import java.util.Date

class AlarmScheduler(
    context: RaltefenApplication,
    sharedPrefs: AppPreferences,
    formatter: DateFormatter,
    remoteConfigManager: RaltefenRemoteSettings
) {
    private val sharedPrefs = sharedPrefs
    private val dateFormatter = formatter
    /**
     * Null when the cast fails; every alarm call below is then skipped by the safe call.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    private val firstIntent: PendingIntent
    private val secondIntent: PendingIntent
    private val thirdIntent: PendingIntent
    /**
     * Set only in init, so a changed remote gap takes effect only in a new instance.
     */
    private var gapHours: Int = 0
    private var gapMinutes: Int = 0

    init {
        val flags: Int
        // Android 12 (S) and later require a mutability flag on PendingIntents; older versions get
        // only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT
        }

        // All three use request code 0 but stay distinct PendingIntents because their actions
        // differ, so each can be cancelled on its own.
        firstIntent = Intent(context, NotificationReceiver::class.java).apply {
            action = "NOTIFICATION_ACTION_ONE"
        }.let { intent ->
            PendingIntent.getBroadcast(context, 0, intent, flags)
        }

        secondIntent = Intent(context, NotificationReceiver::class.java).apply {
            action = "NOTIFICATION_ACTION_TWO"
        }.let { intent ->
            PendingIntent.getBroadcast(context, 0, intent, flags)
        }

        thirdIntent = Intent(context, NotificationReceiver::class.java).apply {
            action = "NOTIFICATION_ACTION_THREE"
        }.let { intent ->
            PendingIntent.getBroadcast(context, 0, intent, flags)
        }

        val notificationGapMinutes = remoteConfigManager.remoteConfig.getLong("auto_notification_gap_minutes")

        // Example: 90 gives gapHours 1 and gapMinutes 30, and 45 gives 0 and 45. Exactly 60 takes
        // the else branch and stays 60 minutes, which the carry in scheduleAlarms turns into one
        // hour.
        if (notificationGapMinutes > 60) {
            gapHours = (notificationGapMinutes / 60).toInt()
            gapMinutes = (notificationGapMinutes % 60).toInt()
        } else {
            gapMinutes = notificationGapMinutes.toInt()
        }
    }

    fun cancelAlarms() {
        alarmManager?.cancel(firstIntent)
        alarmManager?.cancel(secondIntent)
        alarmManager?.cancel(thirdIntent)
    }

    fun scheduleAlarms() {
        cancelAlarms()

        // Both stored counters restart at 1 whenever the schedule is rebuilt.
        sharedPrefs.putInt("NOTIFICATION_DAY_NUMBER", 1)
        sharedPrefs.putInt("NOTIFICATION_OF_THE_DAY", 1)

        val notificationTime = sharedPrefs.getLong("NOTIFICATION_TIME")
        val formattedTime = dateFormatter.formatTime(Date(notificationTime))
        // The stored timestamp becomes time-of-day text, and its first two ':'-separated parts
        // give hour and minute; a null result falls back to 0:00.
        val splittedTime = formattedTime?.split(":")

        val hour = splittedTime?.get(0)?.toInt() ?: 0
        val minute = splittedTime?.get(1)?.toInt() ?: 0

        AppLogger.log("setNotificationAlarm hour: $hour   minute $minute")

        val firstCalendar: Calendar =
            Calendar.getInstance().apply {
                // Moves to tomorrow before setting hour and minute, so the first alarm is always
                // on the next day, even if today's time is still ahead.
                timeInMillis = System.currentTimeMillis()
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }

        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            firstCalendar.timeInMillis,
            DateUtils.DAY_IN_MILLIS,
            firstIntent
        )

        var secondHour = hour + this.gapHours
        var secondMinute = minute + this.gapMinutes

        // Example with gap 90 and base 8:45: 45 + 30 = 75 minutes carries one hour, giving 10:15.
        if (secondMinute >= 60) {
            val hourDifference = secondMinute / 60
            secondMinute %= 60
            secondHour += hourDifference
        }

        val secondCalendar: Calendar =
            Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, secondHour)
                set(Calendar.MINUTE, secondMinute)
            }

        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            secondCalendar.timeInMillis,
            DateUtils.DAY_IN_MILLIS,
            secondIntent
        )

        var thirdHour: Int = hour
        var thirdMinute: Int = minute

        // The third alarm adds twice the gap: with gap 90 and base 8:45, hour 8 + 2 = 10 and
        // minute 45 + 60 = 105, which carries to 11:45.
        val gapMultiplier: Int = this.gapHours * 2

        thirdHour += gapMultiplier
        thirdMinute += this.gapMinutes * 2

        if (thirdMinute >= 60) {
            val hourDifference = thirdMinute / 60
            thirdMinute %= 60
            thirdHour += hourDifference
        }

        // An hour past 23 is not wrapped here; the default lenient Calendar rolls it into the
        // following day.
        val thirdCalendar: Calendar =
            Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, thirdHour)
                set(Calendar.MINUTE, thirdMinute)
            }

        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            thirdCalendar.timeInMillis,
            DateUtils.DAY_IN_MILLIS,
            thirdIntent
        )
    }
}
