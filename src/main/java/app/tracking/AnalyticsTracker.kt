/*
 * Records analytics events and A/B test groups across several sinks. logEvent builds a LogEvent
 * when a Firebase user UID is stored and either an AnalyticsEvent or a raw event name is given. It
 * caches that LogEvent in KanaCache and passes its name to the Chat tracker and Firebase
 * Analytics, and separately sends the AnalyticsEvent name with an optional property map to
 * Mixpanel. A/B groups live in shared preferences, Mixpanel super properties and Firebase user
 * properties. fetchRemoteConfig triggers refreshAbTests on success, which redraws groups whose
 * remote refresh counter changed and then calls loadAbTests, while flushLogs sends cached events
 * only when a remote flag is on and the network is connected.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsEvent
import analytics.KanaCache
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import ho.AppLogger
import app.auth2.AbTestKeys
import kotlin.random.Random
import pk.RaltefenRemoteSettings
import progress.UserProgress
import app.model.Screen
import wb.FirebaseAnalyticsHolder
import logging.LogAdd
import logging.LogEvent
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.LessonTextHelper
import app.lesson.text.NetworkMonitor
import com.google.firebase.auth.FirebaseUser
import com.mixpanel.android.mpmetrics.MixpanelAPI
import y5.Chat

class AnalyticsTracker(
    private val raltefenAnalyticsWrapper: RaltefenAnalyticsWrapper,
    private val manager: RaltefenRemoteSettings,
    private val networkManager: NetworkMonitor,
    @JvmField val sharedPrefs: AppPreferences,
    private val context: Context,
    private val formatter: DateFormatter,
    val mixpanelAPI: MixpanelAPI,
    auth: FirebaseAuth
) {

    /**
     * Taken from FirebaseAnalyticsHolder once per tracker, and used for every Firebase event and
     * user property written here.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalyticsHolder.getInstance()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below firebaseAnalytics or it would read the property before it is set.
     */
    init {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Receives the event_id of each LogEvent that logEvent caches; nothing else in this class
     * calls it.
     */
    private var tracker: Chat = Chat(context, null, null)

    /**
     * Fans one call out to two independent paths: cache, Chat and Firebase need a stored UID plus
     * log or event, while Mixpanel needs only a non-null log. For example, log = null, event = "x"
     * and a stored UID reaches the cache and Firebase but never Mixpanel, and with no UID but a
     * log, only Mixpanel gets it.
     */
    fun logEvent(
        log: AnalyticsEvent? = null,
        bundle: Bundle = bundleOf(),
        event: String? = null,
        logToMixpanelAsWell: Boolean = true,
        trackMap: Map<String, Any?>? = null
    ) {
        // Computed on every call, even when no LogEvent ends up being built.
        val userId = with(LessonTextHelper) { sharedPrefs.getOrCreateUserId() }
        val time = formatter.currentDateTime()
        val kanaHelper = LogAdd()
        // Without a stored FIREBASE_USER_UID, logEvent builds no LogEvent, so nothing reaches
        // KanaCache, the Chat tracker or Firebase.
        val uid = sharedPrefs.getString("FIREBASE_USER_UID")

        // The two branches differ only in event_id, and log wins when both log and event are
        // passed. language falls back to "japanese" when CURRENT_TARGET_LANGUAGE is unset, and
        // each call gets a fresh LogAdd for additional_fields.
        val logEvent = if (uid != null && log != null) {
            LogEvent(
                event_id = log.eventName,
                log_datetime = time,
                unique_device_identifier = uid,
                language = sharedPrefs.getString("CURRENT_TARGET_LANGUAGE") ?: "japanese",
                app_version = "2.7.0",
                user_id = userId,
                additional_fields = kanaHelper
            )
        } else if (uid != null && event != null) {
            LogEvent(
                event_id = event,
                log_datetime = time,
                unique_device_identifier = uid,
                language = sharedPrefs.getString("CURRENT_TARGET_LANGUAGE") ?: "japanese",
                app_version = "2.7.0",
                user_id = userId,
                additional_fields = kanaHelper
            )
        } else null

        if (logEvent != null) {
            // The cached entry is what flushLogs later sends through raltefenAnalyticsWrapper.
            KanaCache.kanaList.add(logEvent)
            AppLogger.log("LoggingCache: $logEvent")

            // Only the event name reaches the Chat tracker, with no bundle or property map.
            tracker.track(logEvent.event_id)

            // Log to Firebase
            firebaseAnalytics.logEvent(logEvent.event_id, bundle)
        }

        // Firebase gets only the bundle, and trackMap goes only to Mixpanel. trackMap may be null,
        // and a log whose eventName is null is skipped here.
        if (logToMixpanelAsWell && log != null) {
            val eventName = log.eventName
            if (eventName != null) {
                mixpanelAPI.trackMap(eventName, trackMap)
            }
        }
    }

    /**
     * The fetch is asynchronous, so refreshAbTests runs in the success listener to read freshly
     * fetched values. On failure the stack trace is printed and no A/B refresh happens.
     */
    fun fetchRemoteConfig() {
        manager.fetchRemoteConfig()
            .addOnSuccessListener { refreshAbTests() }
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * Cancels a timing started by saveTimestamp for the same event name, so the next Mixpanel
     * track of that name carries no duration.
     */
    fun clearTimestamp(log: AnalyticsEvent) {
        mixpanelAPI.clearTimedEvent(log.eventName)
    }

    /**
     * Starts a Mixpanel timer keyed by the event name, and the next Mixpanel track of that name
     * reports the elapsed time.
     */
    fun saveTimestamp(log: AnalyticsEvent) {
        mixpanelAPI.timeEvent(log.eventName)
    }

    /**
     * The property map may hold null values such as section, message and variant. It goes only to
     * Mixpanel through logEvent's trackMap, while Firebase gets this event with an empty bundle.
     */
    fun logSubscriptionEvent(log: AnalyticsEvent, section: String?, state: String?, message: String? = null) {
        var properties = mapOf(
            "subscription_status" to state,
            "language_course" to with(LessonTextHelper) { sharedPrefs.getLocaleTag() },
            "target_language" to with(LessonTextHelper) { sharedPrefs.getTargetLanguage().value },
            "target_language_variant" to with(LessonTextHelper) { sharedPrefs.getTargetLanguageVariant()?.value },
            "section" to section,
            "message" to message,
            "platform" to "android",
            "freemium_mode" to manager.getFreemiumMode()
        )
        logEvent(log, trackMap = properties)
    }

    /**
     * Goes straight to Firebase as a screen_view, bypassing KanaCache, the Chat tracker and
     * Mixpanel. Both parameters are the className of the given Screen values.
     */
    fun logScreenView(tutorialScreen: Screen, activity: Screen) {
        val params = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to tutorialScreen.className,
            FirebaseAnalytics.Param.SCREEN_CLASS to activity.className
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }


    /**
     * Writes the pair to the Mixpanel People profile and also registers it as a super property, so
     * every later Mixpanel event from this device carries it.
     */
    fun trackUserProperty(key: String, value: String) {
        val map = mapOf<String, Any>(key to value)
        mixpanelAPI.people.setMap(map)
        mixpanelAPI.registerSuperPropertiesMap(map)
    }

    /**
     * Same delivery as logSubscriptionEvent: the preference-derived properties and errorType reach
     * Mixpanel only, while Firebase gets the bare event name.
     */
    fun logErrorEvent(log: AnalyticsEvent, section: String?, errorType: String? = null) {
        var properties = mapOf(
            "language_course" to with(LessonTextHelper) { sharedPrefs.getLocaleTag() },
            "target_language" to with(LessonTextHelper) { sharedPrefs.getTargetLanguage().value },
            "target_language_variant" to with(LessonTextHelper) { sharedPrefs.getTargetLanguageVariant()?.value },
            "current_target_character_set" to with(LessonTextHelper) { sharedPrefs.getActiveCharSet()?.label },
            "section" to section,
            "error_type" to errorType
        )
        logEvent(log, trackMap = properties)
    }

    /**
     * Links the Firebase uid to Mixpanel's current distinct id, since alias with a null original
     * uses the current id. It then points People updates at that id and applies A/B groups through
     * loadAbTests.
     */
    fun aliasUser(firebaseUser: FirebaseUser) {

        val user = firebaseUser.uid

        mixpanelAPI.alias(user, null)

        mixpanelAPI.people.identify(mixpanelAPI.distinctId)

        loadAbTests()
    }

    /**
     * Both remote values are read on every call. When logging is off or the device is offline,
     * nothing is sent and the KanaCache entries stay as they are.
     */
    fun flushLogs() {
        val loggingRaw = manager.getBoolean("raltefen_logging_on")
        val loggingFrequency = manager.getLong("logging_frequency")

        if (loggingRaw && networkManager.isConnected()) {
            raltefenAnalyticsWrapper.sendEvents(loggingFrequency)
        }
    }

    /**
     * Sends two maps. The full set, including the reserved $name and $email profile fields, is set
     * on the People profile. The smaller set is registered as super properties so later events
     * carry language, gender form, platform and freemium mode. Date fields pass through
     * formatter.parseDateTime before sending.
     */
    fun setUserProperties(userProgress: UserProgress) {
        val properties = mapOf(
            "Best Streak" to userProgress.bestStreak,
            "Current Streak" to userProgress.currentStreak,
            "Daily goal" to userProgress.dailyGoal,
            "\$name" to userProgress.displayName,
            "\$email" to userProgress.emailAddress,
            "Target language" to userProgress.currentTargetLanguage,
            "Target language variant" to userProgress.targetLanguageVariant,
            "Language course" to with(LessonTextHelper) { sharedPrefs.getLocaleTag() },
            "Last updated" to formatter.parseDateTime(userProgress.lastUpdated),
            "Last online" to formatter.parseDateTime(userProgress.lastOnline),
            "Japanese total score" to userProgress.japaneseTotalScore,
            "Spanish castilian total score" to userProgress.spanishCastilianTotalScore,
            "Spanish mexican total score" to userProgress.spanishMexicanTotalScore,
            "English british total score" to userProgress.englishBritishTotalScore,
            "English american total score" to userProgress.englishAmericanTotalScore,
            "Today score" to userProgress.todayScore,
            "Today completion count" to userProgress.todayCompletionCount,
            "Streak last updated" to formatter.parseDateTime(userProgress.streakLastUpdated),
            "Flashcard exercise completed" to userProgress.flashcardExercisesCompleted,
            "Lessons completed" to userProgress.lessonsCompleted,
            "Writing exercises completed" to userProgress.writingExercisesCompleted,
            "Gender form" to userProgress.genderIdentity,
            "Support language" to with(LessonTextHelper) { sharedPrefs.getSupportLanguage() },
            "Platform" to "android",
            "Target character set" to userProgress.targetLanguageCharacterSet,
            "Freemium Mode" to manager.getFreemiumMode()
        )
        mixpanelAPI.people.setMap(properties)

        val propertiesForPeople = mapOf(
            "target_language" to userProgress.currentTargetLanguage,
            "target_language_variant" to userProgress.targetLanguageVariant,
            "language_course" to with(LessonTextHelper) { sharedPrefs.getLocaleTag() },
            "gender_form" to userProgress.genderIdentity,
            "support_language" to with(LessonTextHelper) { sharedPrefs.getSupportLanguage() },
            "platform" to "android",
            "target_character_set" to userProgress.targetLanguageCharacterSet,
            "freemium_mode" to manager.getFreemiumMode()
        )
        mixpanelAPI.registerSuperPropertiesMap(propertiesForPeople)
    }

    /**
     * Writes one group to Firebase, to Mixpanel as both profile and super property, and to shared
     * preferences. The preferences copy is what loadAbTests replays on later calls.
     */
    fun trackAbTest(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
        trackUserProperty(key, value)
        sharedPrefs.putString(key, value)
    }

    /**
     * Chooses one of three sources based only on the "abtest_1" entry. If preferences hold it, all
     * AbTestKeys are replayed from preferences. Otherwise, if Mixpanel super properties hold
     * abtest_1, each present abtest_N is copied from them. Otherwise all ten tests are drawn
     * fresh. A fresh install with no Mixpanel super properties therefore draws all ten.
     */
    private fun loadAbTests() {
        val testValue1 = sharedPrefs.getString("abtest_1")
        if (testValue1.isNullOrEmpty()) {
            var mixpanelAbTests = mixpanelAPI.superProperties

            // load from Mixpanel
            var test1 =
                if (mixpanelAbTests.has("abtest_1")) mixpanelAbTests.getString("abtest_1") else null
            // Only abtest_1 decides here, so if it is missing, all ten tests are redrawn even when
            // other abtest_N values exist in Mixpanel.
            if (test1.isNullOrEmpty()) {
                // assign test randomly
                assignAbTestGroup(
                    manager.getLong("abtest_1_percentage"),
                    1
                )
                assignAbTestGroup(
                    manager.getLong("abtest_2_percentage"),
                    2
                )
                assignAbTestGroup(
                    manager.getLong("abtest_3_percentage"),
                    3
                )
                assignAbTestGroup(
                    manager.getLong("abtest_4_percentage"),
                    4
                )
                assignAbTestGroup(
                    manager.getLong("abtest_5_percentage"),
                    5
                )
                assignAbTestGroup(
                    manager.getLong("abtest_6_percentage"),
                    6
                )
                assignAbTestGroup(
                    manager.getLong("abtest_7_percentage"),
                    7
                )
                assignAbTestGroup(
                    manager.getLong("abtest_8_percentage"),
                    8
                )
                assignAbTestGroup(
                    manager.getLong("abtest_9_percentage"),
                    9
                )
                assignAbTestGroup(
                    manager.getLong("abtest_10_percentage"),
                    10
                )
            } else {
                // load all from Mixpanel
                mixpanelAbTests = mixpanelAPI.superProperties
                if (mixpanelAbTests.has("abtest_1")) {
                    val value = mixpanelAbTests.getString("abtest_1")
                    trackAbTest("abtest_1", value)
                }
                if (mixpanelAbTests.has("abtest_2")) {
                    val value = mixpanelAbTests.getString("abtest_2")
                    trackAbTest("abtest_2", value)
                }
                if (mixpanelAbTests.has("abtest_3")) {
                    val value = mixpanelAbTests.getString("abtest_3")
                    trackAbTest("abtest_3", value)
                }
                if (mixpanelAbTests.has("abtest_4")) {
                    val value = mixpanelAbTests.getString("abtest_4")
                    trackAbTest("abtest_4", value)
                }
                if (mixpanelAbTests.has("abtest_5")) {
                    val value = mixpanelAbTests.getString("abtest_5")
                    trackAbTest("abtest_5", value)
                }
                if (mixpanelAbTests.has("abtest_6")) {
                    val value = mixpanelAbTests.getString("abtest_6")
                    trackAbTest("abtest_6", value)
                }
                if (mixpanelAbTests.has("abtest_7")) {
                    val value = mixpanelAbTests.getString("abtest_7")
                    trackAbTest("abtest_7", value)
                }
                if (mixpanelAbTests.has("abtest_8")) {
                    val value = mixpanelAbTests.getString("abtest_8")
                    trackAbTest("abtest_8", value)
                }
                if (mixpanelAbTests.has("abtest_9")) {
                    val value = mixpanelAbTests.getString("abtest_9")
                    trackAbTest("abtest_9", value)
                }
                if (mixpanelAbTests.has("abtest_10")) {
                    val value = mixpanelAbTests.getString("abtest_10")
                    trackAbTest("abtest_10", value)
                }
            }
        } else {
            // load all from sharedPrefs
            for (test in AbTestKeys.all()) {
                val value = sharedPrefs.getString(AbTestKeys.key(test))
                if (!value.isNullOrEmpty()) {
                    trackUserProperty(AbTestKeys.key(test), value)
                    firebaseAnalytics.setUserProperty(AbTestKeys.key(test), value)
                }
            }
        }
    }

    /**
     * percentage is scaled by 10 to match the 0–999 draw. For example, percentage 30 gives p1 =
     * 300, so draws 0 to 300 yield "test" and 301 to 999 yield "control". Percentage 100 gives
     * 1000, so every draw is "test".
     */
    private fun assignAbTestGroup(percentage: Long, testNumber: Int) {
        val prob: Int = Random.nextInt(1000)
        val p1 = percentage * 10
        if (prob <= p1) {
            // test variant
            trackAbTest(AbTestKeys.key(testNumber), "test")
        } else {
            // control variant
            trackAbTest(AbTestKeys.key(testNumber), "control")
        }
    }

    /**
     * Re-identifies the Mixpanel user and People profile with the current distinct id before any
     * group is written, so the writes below land on that identity.
     */
    fun refreshAbTests() {
        mixpanelAPI.identify(mixpanelAPI.distinctId)

        mixpanelAPI.people.identify(mixpanelAPI.distinctId)

        // All ten counters are read up front from the remote settings and compared against the
        // copies stored in preferences below.
        val abTestRefresh1 = manager.getLong("abtest_1_should_refresh")
        val abTestRefresh2 = manager.getLong("abtest_2_should_refresh")
        val abTestRefresh3 = manager.getLong("abtest_3_should_refresh")
        val abTestRefresh4 = manager.getLong("abtest_4_should_refresh")
        val abTestRefresh5 = manager.getLong("abtest_5_should_refresh")

        val abTestRefresh6 = manager.getLong("abtest_6_should_refresh")
        val abTestRefresh7 = manager.getLong("abtest_7_should_refresh")
        val abTestRefresh8 = manager.getLong("abtest_8_should_refresh")
        val abTestRefresh9 = manager.getLong("abtest_9_should_refresh")
        val abTestRefresh10 = manager.getLong("abtest_10_should_refresh")

        // A differing counter forces a redraw, and the new value is stored so later calls skip the
        // test until the remote counter changes again. For example, stored 2 and remote 3 redraws
        // test 1 and stores 3.
        if (sharedPrefs.getLong("AB_TEST_1_SHOULD_REFRESH") != abTestRefresh1) {
            assignAbTestGroup(
                manager.getLong("abtest_1_percentage"),
                1
            )
            sharedPrefs.putLong("AB_TEST_1_SHOULD_REFRESH", abTestRefresh1)
        }
        if (sharedPrefs.getLong("AB_TEST_2_SHOULD_REFRESH") != abTestRefresh2) {
            assignAbTestGroup(
                manager.getLong("abtest_2_percentage"),
                2
            )
            sharedPrefs.putLong("AB_TEST_2_SHOULD_REFRESH", abTestRefresh2)
        }
        if (sharedPrefs.getLong("AB_TEST_3_SHOULD_REFRESH") != abTestRefresh3) {
            assignAbTestGroup(
                manager.getLong("abtest_3_percentage"),
                3
            )
            sharedPrefs.putLong("AB_TEST_3_SHOULD_REFRESH", abTestRefresh3)
        }
        if (sharedPrefs.getLong("AB_TEST_4_SHOULD_REFRESH") != abTestRefresh4) {
            assignAbTestGroup(
                manager.getLong("abtest_4_percentage"),
                4
            )
            sharedPrefs.putLong("AB_TEST_4_SHOULD_REFRESH", abTestRefresh4)
        }
        if (sharedPrefs.getLong("AB_TEST_5_SHOULD_REFRESH") != abTestRefresh5) {
            assignAbTestGroup(
                manager.getLong("abtest_5_percentage"),
                5
            )
            sharedPrefs.putLong("AB_TEST_5_SHOULD_REFRESH", abTestRefresh5)
        }
        if (sharedPrefs.getLong("AB_TEST_6_SHOULD_REFRESH") != abTestRefresh6) {
            assignAbTestGroup(
                manager.getLong("abtest_6_percentage"),
                6
            )
            sharedPrefs.putLong("AB_TEST_6_SHOULD_REFRESH", abTestRefresh6)
        }
        if (sharedPrefs.getLong("AB_TEST_7_SHOULD_REFRESH") != abTestRefresh7) {
            assignAbTestGroup(
                manager.getLong("abtest_7_percentage"),
                7
            )
            sharedPrefs.putLong("AB_TEST_7_SHOULD_REFRESH", abTestRefresh7)
        }
        if (sharedPrefs.getLong("AB_TEST_8_SHOULD_REFRESH") != abTestRefresh8) {
            assignAbTestGroup(
                manager.getLong("abtest_8_percentage"),
                8
            )
            sharedPrefs.putLong("AB_TEST_8_SHOULD_REFRESH", abTestRefresh8)
        }
        if (sharedPrefs.getLong("AB_TEST_9_SHOULD_REFRESH") != abTestRefresh9) {
            assignAbTestGroup(
                manager.getLong("abtest_9_percentage"),
                9
            )
            sharedPrefs.putLong("AB_TEST_9_SHOULD_REFRESH", abTestRefresh9)
        }
        if (sharedPrefs.getLong("AB_TEST_10_SHOULD_REFRESH") != abTestRefresh10) {
            assignAbTestGroup(
                manager.getLong("abtest_10_percentage"),
                10
            )
            sharedPrefs.putLong("AB_TEST_10_SHOULD_REFRESH", abTestRefresh10)
        }

        // Runs after any redraws so every group, new or kept, is pushed again to Mixpanel and
        // Firebase.
        loadAbTests()
    }

    /**
     * logEvent as the merged Java callbacks call it, with Kotlin's default-argument mask: bit 0 is
     * the event, bits 1 to 4 the bundle, event name, Mixpanel flag and track map; a set bit takes
     * that argument's default.
     */
    companion object {
        /**
         * A null bundle becomes an empty one even when bit 1 is clear. For example, mask 26 (16 +
         * 8 + 2) keeps log and event, uses an empty bundle, forces the Mixpanel flag to true and
         * drops trackMap.
         */
        @JvmStatic
        @JvmName("logEvent\$default")
        fun logEventWithMask(tracker: AnalyticsTracker, log: AnalyticsEvent?, bundle: Bundle?, event: String?,
                             logToMixpanelAsWell: Boolean, trackMap: Map<String, Any?>?, mask: Int) =
            tracker.logEvent(
                if (mask and 1 != 0) null else log,
                if (mask and 2 != 0 || bundle == null) bundleOf() else bundle,
                if (mask and 4 != 0) null else event,
                if (mask and 8 != 0) true else logToMixpanelAsWell,
                if (mask and 16 != 0) null else trackMap
            )

        /**
         * Forwards all arguments unchanged to logEventWithMask, so the mask rules above apply
         * identically.
         */
        @JvmStatic
        fun logEvent(tracker: AnalyticsTracker, log: AnalyticsEvent?, bundle: Bundle?, event: String?,
                     logToMixpanelAsWell: Boolean, trackMap: Map<String, Any?>?, mask: Int) =
            logEventWithMask(tracker, log, bundle, event, logToMixpanelAsWell, trackMap, mask)

        /**
         * Also forwards to logEventWithMask, so calls under the JVM name track$default behave
         * exactly like logEvent with the same mask.
         */
        @JvmStatic
        @JvmName("track\$default")
        fun trackWithMask(tracker: AnalyticsTracker, log: AnalyticsEvent?, bundle: Bundle?, event: String?,
                          logToMixpanelAsWell: Boolean, trackMap: Map<String, Any?>?, mask: Int) =
            logEventWithMask(tracker, log, bundle, event, logToMixpanelAsWell, trackMap, mask)
    }
}
