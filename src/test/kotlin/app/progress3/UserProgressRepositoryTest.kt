/*
 * Checks, under Robolectric, a progress repository wired to an in-memory Room database, Firebase
 * sign-in and backend APIs built from string-resource base URLs. Each test signs up a new account
 * in setUp, so every run reads and writes progress under a fresh uid. Saving goes through
 * updateUserProgress, and both its result and the last body posted to "user" are checked.
 * syncUserProgress is then checked twice: once against an emptied database, and once against a
 * request that fails because the user is signed out. The third test traces the day-rollover rules
 * on progress dated one and two days back.
 */
package app.progress3

import android.app.Application
import androidx.room.Room
import api.EventsApi
import api.UserProgressApi
import app.calculators.ProgressCalculator
import app.exercises2.ProfileMapper
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.NetworkMonitor
import app.tracking.AnalyticsTracker
import app.tracking.TrackingRepository
import backend.Backend
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.data.db.UserProgressDb
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pk.RaltefenRemoteSettings
import progress.UserProgress

/** The user's progress is brought up to date, sent with PUT user, and pulled back with GET user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProgressRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val auth = FirebaseAuth.getInstance()
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty database.
     * Main-thread queries are allowed because the tests block on the repository's results with
     * blockingGet on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, UserProgressDb::class.java).allowMainThreadQueries().build()
    private val dao = db.getUserProgressDao()
    private val formatter = DateFormatter(context)
    private lateinit var repository: UserProgressRepositoryImpl
    private lateinit var uid: String

    @Before
    fun setUp() {
        // The test keystore is installed before FirebaseApp is initialized and before the account
        // below is created.
        AndroidKeyStoreForTests.install()
        FirebaseApp.initializeApp(context)
        val prefs = AppPreferences.getInstance(context)
        val settings = RaltefenRemoteSettings(td.b_2.a(), context)
        val analytics = AnalyticsTracker(
            TrackingRepository(Schedulers.trampoline(), CompositeDisposable(), BackendApis.create(context, R.string.billing_v1_base_url, EventsApi::class.java)),
            settings, NetworkMonitor(context), prefs, context, formatter, MixpanelAPI.getInstance(context, "progress-test"), auth,
        )
        repository = UserProgressRepositoryImpl(
            ProfileMapper(formatter, prefs),
            BackendApis.create(context, R.string.backend_v2_base_url, UserProgressApi::class.java),
            dao,
            ProgressCalculator(formatter, analytics, settings),
            prefs,
            formatter,
            analytics,
        )
        // A random address gives each test its own account, so each test works under a uid that no
        // earlier run has used.
        auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        uid = auth.uid!!
        prefs.putString("FIREBASE_USER_UID", uid)
    }

    @After
    fun tearDown() {
        // Closing the in-memory database discards its rows, and signing out ends the session
        // created in setUp.
        db.close()
        auth.signOut()
    }

    @Test
    fun progressIsSentToTheServerAndSyncedBack() {
        val now = formatter.currentDateTime()
        val progress = UserProgress(uid, displayName = "Ana", todayScore = 15, currentStreak = 4, bestStreak = 6,
            japaneseTotalScore = 120, lastUpdated = now, streakLastUpdated = now)

        val saved = repository.updateUserProgress(progress).blockingGet()
        assertEquals(listOf(15, 4, 120), listOf(saved.todayScore, saved.currentStreak, saved.japaneseTotalScore))
        // The last JSON body posted to the "user" path is the one this update sent, and it uses
        // snake_case field names.
        val sent = Backend.start().posted("user").last().asJsonObject
        assertEquals(listOf(15, 120), listOf(sent.get("today_score").asInt, sent.get("japanese_total_score").asInt))

        // on a device with nothing stored, the sync brings the server's copy
        dao.deleteDb()
        // With the local row gone, the display name "Ana" and best streak 6 can only have come
        // back from the server copy written by the PUT above.
        val synced = repository.syncUserProgress(auth).blockingGet()
        assertEquals(listOf(uid, "Ana", 120, 6), listOf(synced.uid, synced.displayName, synced.japaneseTotalScore, synced.bestStreak))
        // The synced copy is also stored, so the DAO's single row must equal what sync returned.
        assertEquals(synced, dao.getSingleUserProgress().blockingGet())
    }

    @Test
    fun aSyncThatFailsKeepsTheStoredProgressAndStreak() {
        dao.insertUserProgress(UserProgress(uid, currentStreak = 4, japaneseTotalScore = 120))
        val prefs = AppPreferences.getInstance(context)
        prefs.setCurrentStreak(4)
        auth.signOut() // the request fails before it is sent
        // Sync falls back to the stored row, and 120 is the score inserted above.
        assertEquals(120, repository.syncUserProgress(auth).blockingGet().japaneseTotalScore)
        // The failed sync lowers neither the row's streak nor the CURRENT_STREAK preference.
        assertEquals(listOf(4, 4), listOf(dao.getSingleUserProgress().blockingGet().currentStreak, prefs.getInt(AppPreferences.CURRENT_STREAK)))
    }

    @Test
    fun aNewDayStartsTodaysScoreAgainAndALapsedStreakIsBroken() {
        // A fixed 09:00:00 time is appended to the date for that many days back, so each stamp
        // falls on that calendar day whatever hour the test runs.
        val twoDaysAgo = formatter.currentDate(daysAgo = 2) + " 09:00:00"
        val yesterday = formatter.currentDate(daysAgo = 1) + " 09:00:00"
        val lapsed = repository.updateUserProgress(
            UserProgress(uid, todayScore = 40, todayCompletionCount = 2, currentStreak = 5, bestStreak = 9,
                lastUpdated = twoDaysAgo, streakLastUpdated = twoDaysAgo)).blockingGet()
        // Two days have passed since the last update, so today's score 40 and completion count 2
        // drop to 0, the streak of 5 is broken to 0, and the best streak of 9 is kept.
        assertEquals(listOf(0, 0, 0, 9), listOf(lapsed.todayScore, lapsed.todayCompletionCount, lapsed.currentStreak, lapsed.bestStreak))

        val keptUp = repository.updateUserProgress(
            UserProgress(uid, todayScore = 40, currentStreak = 5, lastUpdated = yesterday, streakLastUpdated = yesterday)).blockingGet()
        // Only one day has passed, so today's score still restarts at 0, but the streak of 5
        // survives.
        assertEquals(listOf(0, 5), listOf(keptUp.todayScore, keptUp.currentStreak))
    }
}
