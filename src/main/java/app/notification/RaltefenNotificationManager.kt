/*
 * Builds and posts one reminder notification whose title and body come from remote settings. The
 * text is chosen by a stored day number (1 to 7), a slot within that day (1 to 3) and the
 * learner's target language. Constructing the class registers a notification channel on Android O
 * and later. showDailyReminder then reads preferences, picks remote-config keys (or, for English,
 * asks RaltefenRemoteSettings for the text), and optionally inserts the learner's name with
 * String.format. The channel id field links the two steps, and a notification is posted only when
 * both title and body end up non-empty.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import formatting.HtmlFormatter
import language.Language
import logging.AppLogger
import pk.RaltefenRemoteSettings

/**
 * Holds the application context used for preferences, system services, the launch intent and
 * resources. The channel is registered in init, so on Android O and later a reminder can only be
 * shown after an instance has been constructed at least once.
 */
class RaltefenNotificationManager(
    val application: RaltefenApplication
) {

    /**
     * Used both by the channel created in init and by the NotificationCompat.Builder in
     * showDailyReminder. If the two ever differed, Android O and later would receive notifications
     * for a channel that was never created and would not display them.
     */
    private val NOTIFICATION_CHANNEL_ID: String = "12345"

    init {
        // Notification channels exist only from API 26, so older devices skip registration and
        // rely on the priority and sound set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "raltefen channel"
            val description = "raltefen description"
            // IMPORTANCE_HIGH lets reminders appear as heads-up notifications on O and later. Once
            // a channel exists on a device, the system keeps its importance, so changing this
            // value later does not affect devices that already created the channel.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
            notificationChannel.description = description
            // getSystemService may return null, hence the safe call on the next line; in that case
            // no channel is created and no error is raised.
            val notificationManager =
                ContextCompat.getSystemService(application, NotificationManager::class.java)
            // Creating a channel whose id already exists does not create a duplicate, so running
            // this on every construction leaves a single channel.
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Works in one pass: resolve the learner's name and support-country code, read the day and
     * slot from preferences, select title and body, then post. Nothing is returned. A call whose
     * inputs match no branch only logs and posts nothing.
     */
    fun showDailyReminder() {
        val prefs = AppPreferences.getInstance(application)
        // The value from td.b_2.a() is only passed into RaltefenRemoteSettings. A new settings
        // object is built on every call rather than kept in a field, and it is built before any
        // branching, even when the day number will match nothing.
        val firebaseHelper = td.b_2.a()
        val raltefenRemoteSettings = RaltefenRemoteSettings(firebaseHelper, application)
        // A missing FULL_NAME falls back to "Learner". A stored empty string is kept as it is and
        // skips the HtmlFormatter step below, so templates then receive an empty name.
        var learnerName = prefs.getString("FULL_NAME")
        if (learnerName == null) {
            learnerName = "Learner"
        }

        // The name passes through HtmlFormatter before any insertion, so every %s substitution
        // below receives the formatted form, not the raw preference value.
        if (learnerName.isNotEmpty()) {
            learnerName = HtmlFormatter.format(learnerName)
        }

        // Support Lang
        var supportCountryShort: String? = null
        if (LessonTextHelper.getSupportLanguage(prefs) == "es-MX") {
            supportCountryShort = "mx"
        }
        supportCountryShort = supportCountryShort ?: "es"


        // Both counters default to 0 when unset, and 0 matches no branch of the when below, so
        // with no stored values nothing is posted. This method only reads the counters and never
        // changes them, so repeated calls with unchanged preferences build the same notification.
        val dayNumber = prefs.preferences.getInt("NOTIFICATION_DAY_NUMBER", 0)
        val notificationOfTheDay = prefs.preferences.getInt("NOTIFICATION_OF_THE_DAY", 0)
        val targetLang = LessonTextHelper.getTargetLanguage(prefs)
        // Both strings start empty. Any path that assigns nothing leaves them empty, and the check
        // before posting then suppresses the notification. Such paths are an unknown day, a slot
        // outside 1 to 3, or an unknown language.
        var title = ""
        var body = ""

        // Dispatches on the day, then the target language, then (for Japanese and Spanish) the
        // slot. Keys follow the pattern language_dDAY_SLOT_reminder_title/body. For example, day
        // 3, Spanish, slot 2 reads spanish_d3_2_reminder_title and spanish_d3_2_reminder_body.
        // This when has no else, so days other than 1 to 7 fall through untouched.
        when (dayNumber) {
            // Within each day, a language other than Japanese, Spanish or English reaches the else
            // arm, which only logs, so title and body stay empty.
            1 -> when (targetLang) {
                // The slot whens have no else arm. A slot of 0 or 4 assigns nothing and, unlike an
                // unknown language, writes no log line.
                Language.Japanese -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d1_1_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d1_1_reminder_body")
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d1_2_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d1_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d1_3_reminder_title")
                        // On day 1 only slot 3 substitutes the name, and only in the body. With
                        // name "Ana" and a remote body holding one %s, "Ana" replaces the
                        // placeholder. String.format ignores surplus arguments, so a template
                        // without a placeholder comes back unchanged.
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d1_3_reminder_body"),
                                learnerName
                            )
                    }
                }

                // Spanish mirrors Japanese for day 1: slots 1 and 2 are read verbatim, and slot 3
                // inserts the name into its body only.
                Language.Spanish -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d1_1_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d1_1_reminder_body")
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d1_2_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d1_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d1_3_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d1_3_reminder_body"),
                                learnerName
                            )
                    }
                }

                // English text comes from RaltefenRemoteSettings, which receives the day, slot and
                // support-country code, so this is the only path where "mx" versus "es" matters.
                // The title is always formatted with the name and the body never is. For day 4,
                // slot 2, support "mx", the title is getEnglishNotificationTitle(4, 2, "mx") with
                // the name substituted. The slot is not range-checked in this branch.
                Language.English -> {
                    title =
                        java.lang.String.format(
                            raltefenRemoteSettings.getEnglishNotificationTitle(
                                dayNumber,
                                notificationOfTheDay,
                                supportCountryShort
                            ), learnerName
                        )
                    body =
                        raltefenRemoteSettings.getEnglishNotificationBody(
                            dayNumber,
                            notificationOfTheDay,
                            supportCountryShort
                        )
                }

                else -> AppLogger.log("NotificationMessageWrapper: Unknown target language ")
            }

            // Day 2 inserts the name into both the title and the body of slot 1, for Japanese and
            // Spanish alike. Slots 2 and 3 use the remote strings as stored.
            2 -> when (targetLang) {
                Language.Japanese -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d2_1_reminder_title"),
                                learnerName
                            )
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d2_1_reminder_body"),
                                learnerName
                            )
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d2_2_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d2_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d2_3_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d2_3_reminder_body")
                    }
                }

                Language.Spanish -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d2_1_reminder_title"),
                                learnerName
                            )
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d2_1_reminder_body"),
                                learnerName
                            )
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d2_2_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d2_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d2_3_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d2_3_reminder_body")
                    }
                }

                Language.English -> {
                    title =
                        java.lang.String.format(
                            raltefenRemoteSettings.getEnglishNotificationTitle(
                                dayNumber,
                                notificationOfTheDay,
                                supportCountryShort
                            ), learnerName
                        )
                    body =
                        raltefenRemoteSettings.getEnglishNotificationBody(
                            dayNumber,
                            notificationOfTheDay,
                            supportCountryShort
                        )
                }

                else -> AppLogger.log("NotificationMessageWrapper: Unknown target language ")
            }

            // Day 3 inserts the name into slot 1's body, slot 2's title and slot 3's body, in the
            // same places for both languages.
            3 -> when (targetLang) {
                Language.Japanese -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d3_1_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d3_1_reminder_body"),
                                learnerName
                            )
                    }

                    2 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d3_2_reminder_title"),
                                learnerName
                            )
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d3_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d3_3_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d3_3_reminder_body"),
                                learnerName
                            )
                    }
                }

                Language.Spanish -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d3_1_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d3_1_reminder_body"),
                                learnerName
                            )
                    }

                    2 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d3_2_reminder_title"),
                                learnerName
                            )
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d3_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d3_3_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d3_3_reminder_body"),
                                learnerName
                            )
                    }
                }

                Language.English -> {
                    title =
                        java.lang.String.format(
                            raltefenRemoteSettings.getEnglishNotificationTitle(
                                dayNumber,
                                notificationOfTheDay,
                                supportCountryShort
                            ), learnerName
                        )
                    body =
                        raltefenRemoteSettings.getEnglishNotificationBody(
                            dayNumber,
                            notificationOfTheDay,
                            supportCountryShort
                        )
                }

                else -> AppLogger.log("NotificationMessageWrapper: Unknown target language ")
            }

            // Day 4 puts the name into slot 2's body and slot 3's title for both languages; slot 1
            // has no substitution.
            4 -> when (targetLang) {
                Language.Japanese -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d4_1_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d4_1_reminder_body")
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d4_2_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d4_2_reminder_body"),
                                learnerName
                            )
                    }

                    3 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d4_3_reminder_title"),
                                learnerName
                            )
                        body =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d4_3_reminder_body")
                    }
                }

                Language.Spanish -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d4_1_reminder_title")
                        body =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d4_1_reminder_body")
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d4_2_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d4_2_reminder_body"),
                                learnerName
                            )
                    }

                    3 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d4_3_reminder_title"),
                                learnerName
                            )
                        body =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d4_3_reminder_body")
                    }
                }

                Language.English -> {
                    title =
                        java.lang.String.format(
                            raltefenRemoteSettings.getEnglishNotificationTitle(
                                dayNumber,
                                notificationOfTheDay,
                                supportCountryShort
                            ), learnerName
                        )
                    body =
                        raltefenRemoteSettings.getEnglishNotificationBody(
                            dayNumber,
                            notificationOfTheDay,
                            supportCountryShort
                        )
                }

                else -> AppLogger.log("NotificationMessageWrapper: Unknown target language ")
            }

            // Day 5 uses the name in slot 1's body and slot 2's title for both languages. In slot
            // 3, Japanese formats only the body, while Spanish formats title and body.
            5 -> when (targetLang) {
                Language.Japanese -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d5_1_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d5_1_reminder_body"),
                                learnerName
                            )
                    }

                    2 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d5_2_reminder_title"),
                                learnerName
                            )
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d5_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d5_3_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d5_3_reminder_body"),
                                learnerName
                            )
                    }
                }

                Language.Spanish -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d5_1_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d5_1_reminder_body"),
                                learnerName
                            )
                    }

                    2 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d5_2_reminder_title"),
                                learnerName
                            )
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d5_2_reminder_body")
                    }

                    // Both strings are formatted here, so a %s in this title is replaced. The same
                    // placeholder in japanese_d5_3_reminder_title would be shown literally,
                    // because that title is read verbatim.
                    3 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d5_3_reminder_title"),
                                learnerName
                            )
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d5_3_reminder_body"),
                                learnerName
                            )
                    }
                }

                Language.English -> {
                    title =
                        java.lang.String.format(
                            raltefenRemoteSettings.getEnglishNotificationTitle(
                                dayNumber,
                                notificationOfTheDay,
                                supportCountryShort
                            ), learnerName
                        )
                    body =
                        raltefenRemoteSettings.getEnglishNotificationBody(
                            dayNumber,
                            notificationOfTheDay,
                            supportCountryShort
                        )
                }

                else -> AppLogger.log("NotificationMessageWrapper: Unknown target language ")
            }

            // Day 6 formats slot 1's title in both languages. Spanish also formats slot 3's body,
            // which Japanese reads verbatim; all other strings are plain.
            6 -> when (targetLang) {
                Language.Japanese -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d6_1_reminder_title"),
                                learnerName
                            )
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d6_1_reminder_body")
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d6_2_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d6_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d6_3_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d6_3_reminder_body")
                    }
                }

                Language.Spanish -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d6_1_reminder_title"),
                                learnerName
                            )
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d6_1_reminder_body")
                    }

                    2 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d6_2_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d6_2_reminder_body")
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d6_3_reminder_title")
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d6_3_reminder_body"),
                                learnerName
                            )
                    }
                }

                Language.English -> {
                    title =
                        java.lang.String.format(
                            raltefenRemoteSettings.getEnglishNotificationTitle(
                                dayNumber,
                                notificationOfTheDay,
                                supportCountryShort
                            ), learnerName
                        )
                    body =
                        raltefenRemoteSettings.getEnglishNotificationBody(
                            dayNumber,
                            notificationOfTheDay,
                            supportCountryShort
                        )
                }

                else -> AppLogger.log("NotificationMessageWrapper: Unknown target language ")
            }

            // Day 7 formats the title and body of slot 2 in both languages; slots 1 and 3 are
            // plain.
            7 -> when (targetLang) {
                Language.Japanese -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d7_1_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d7_1_reminder_body")
                    }

                    2 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d7_2_reminder_title"),
                                learnerName
                            )
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("japanese_d7_2_reminder_body"),
                                learnerName
                            )
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("japanese_d7_3_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("japanese_d7_3_reminder_body")
                    }
                }

                Language.Spanish -> when (notificationOfTheDay) {
                    1 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d7_1_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d7_1_reminder_body")
                    }

                    2 -> {
                        title =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d7_2_reminder_title"),
                                learnerName
                            )
                        body =
                            java.lang.String.format(
                                raltefenRemoteSettings.remoteConfig.getString("spanish_d7_2_reminder_body"),
                                learnerName
                            )
                    }

                    3 -> {
                        title =
                            raltefenRemoteSettings.remoteConfig.getString("spanish_d7_3_reminder_title")
                        body = raltefenRemoteSettings.remoteConfig.getString("spanish_d7_3_reminder_body")
                    }
                }

                Language.English -> {
                    title =
                        java.lang.String.format(
                            raltefenRemoteSettings.getEnglishNotificationTitle(
                                dayNumber,
                                notificationOfTheDay,
                                supportCountryShort
                            ), learnerName
                        )
                    body =
                        raltefenRemoteSettings.getEnglishNotificationBody(
                            dayNumber,
                            notificationOfTheDay,
                            supportCountryShort
                        )
                }

                else -> AppLogger.log("NotificationMessageWrapper: Unknown target language ")
            }
        }
        // Logs the chosen strings before deciding whether to post, including the learner's name
        // where it was substituted. Empty values in this line mean no branch assigned them.
        AppLogger.log("RaltefenNotificationManager: Title:$title  Body:$body")


        // Both strings must be non-empty. If the remote value for either one is empty, the whole
        // notification is suppressed even when the other is set.
        if (title.isNotEmpty() && body.isNotEmpty()) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity. CLEAR_TASK removes any existing
            // task, so tapping the reminder opens MainActivity at the root of a new task.
            val intent = Intent(application, MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Adds a boolean extra that the launched activity can read to tell a reminder tap
            // apart from a normal launch.
            intent.putExtra("RALTEFEN_NOTIFICATION", true)
            // From Android 12 (API 31), a PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is added there; older versions get only FLAG_UPDATE_CURRENT.
            val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 with an equal intent resolves to the same PendingIntent on every
            // call. FLAG_UPDATE_CURRENT refreshes its extras instead of keeping stale ones.
            val pendingIntent =
                PendingIntent.getActivity(application, 0, intent, pendingFlags)

            // Posts to the channel registered in init. On O and later the channel's importance
            // decides how intrusive the reminder is, while setPriority and setSound below take
            // effect only on older versions.
            val notificationBuilder =
                NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID).apply {
                    setContentTitle(title)
                    setContentText(body)
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    val soundUri: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
                    setSound(soundUri)
                    setContentIntent(pendingIntent)
                    // Notifications sharing the group key "reminder" can be bundled together by
                    // the system.
                    setGroup("reminder")
                    setColor(ContextCompat.getColor(application, R.color.raltefen_light_blue))
                    setSmallIcon(R.drawable.kaizenlogo)
                    // Auto-cancel removes the notification from the tray once the user taps it and
                    // the content intent fires.
                    setAutoCancel(true)
                    // The collapsed view shows the content text on a single line; BigTextStyle
                    // shows the full body when the notification is expanded.
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(body)
                    )
                }

            val notificationManager = NotificationManagerCompat.from(application)
            // Every call uses id 789, so a reminder still showing is updated in place rather than
            // joined by a second one.
            notificationManager.notify(789, notificationBuilder.build())
        }
    }
}
