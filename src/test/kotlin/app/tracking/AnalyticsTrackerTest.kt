/*
 * Drives AnalyticsTracker with Firebase Analytics, a Mixpanel instance under a random token and a
 * TrackingRepository that uploads to the events endpoint, then checks each sink. setUp clears the
 * shared KanaCache list and builds a fresh tracker for every test. tearDown signs out and removes
 * the stored UID, so the next test starts without one. Whether an event reaches Firebase and the
 * cache depends on the FIREBASE_USER_UID preference. Uploading depends on NetworkMonitor seeing a
 * network, which the test switches on through the ConnectivityManager shadow.
 */
package app.tracking

import analytics.AnalyticsEvent
import analytics.KanaCache
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import api.EventsApi
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.NetworkMonitor
import backend.Backend
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import pk.RaltefenRemoteSettings

/** The tracker logs events to Firebase Analytics and Mixpanel, caches the app's own log and uploads it when online. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val auth = FirebaseAuth.getInstance()
    /**
     * A token unique to this test object keeps its Mixpanel instance apart from those of other
     * tests.
     */
    private val mixpanel = MixpanelAPI.getInstance(context, "test-token-${UUID.randomUUID()}")
    private lateinit var prefs: AppPreferences
    private lateinit var network: NetworkMonitor
    private lateinit var tracker: AnalyticsTracker

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        FirebaseApp.initializeApp(context)
        // KanaCache.kanaList is a global list, so it is emptied before each test; this makes
        // single() and isEmpty() refer to this test's events alone.
        KanaCache.kanaList.clear()
        prefs = AppPreferences.getInstance(context)
        network = NetworkMonitor(context)
        val events = BackendApis.create(context, R.string.billing_v1_base_url, EventsApi::class.java)
        tracker = AnalyticsTracker(
            TrackingRepository(Schedulers.trampoline(), CompositeDisposable(), events),
            RaltefenRemoteSettings(td.b_2.a(), context),
            network,
            prefs,
            context,
            DateFormatter(context),
            mixpanel,
            auth,
        )
    }

    @After
    fun tearDown() {
        auth.signOut()
        prefs.prefs.edit().remove("FIREBASE_USER_UID").apply()
    }

    /**
     * The names of all events logged to Firebase Analytics so far, taken from the first element of
     * each logged pair.
     */
    private fun firebaseEvents() =
        FirebaseAnalytics.getInstance(context).loggedEvents.map { it.first }

    @Test
    fun aSignedInUsersEventGoesToFirebaseMixpanelAndTheLogCache() {
        prefs.putString("FIREBASE_USER_UID", "uid-7")
        // Firebase's logged events build up across tests, so the tests compare counts before and
        // after rather than absolute totals.
        val before = firebaseEvents().count { it == "signed_in" }
        tracker.logEvent(AnalyticsEvent.userSignedIn, trackMap = mapOf("method" to "email"))

        assertEquals(before + 1, firebaseEvents().count { it == "signed_in" })
        val (name, properties) = mixpanel.trackedEvents.last().let { it.first to it.second }
        assertEquals("signed_in", name)
        assertEquals("email", properties.getString("method"))
        // single() requires exactly one cached entry. Its event id is the event's name and its
        // device identifier is the stored UID.
        val cached = KanaCache.kanaList.single()
        assertEquals(listOf("signed_in", "uid-7"), listOf(cached.event_id, cached.unique_device_identifier))
    }

    @Test
    fun withoutAStoredUidOnlyMixpanelHearsTheEvent() {
        // Without a stored UID the Firebase count stays put and nothing is cached, yet Mixpanel
        // still records the event.
        val before = firebaseEvents().size
        tracker.logEvent(AnalyticsEvent.userSignedIn)
        assertEquals(before, firebaseEvents().size)
        assertTrue(KanaCache.kanaList.isEmpty())
        assertEquals("signed_in", mixpanel.trackedEvents.last().first)
    }

    @Test
    fun theCachedLogIsUploadedOnceOnlineAndFullEnough() {
        auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        prefs.putString("FIREBASE_USER_UID", auth.uid!!)
        // Thirty cached events, which the test expects to arrive together in one upload body.
        repeat(30) { tracker.logEvent(AnalyticsEvent.userSignedIn) }
        val uploads = Backend.start().posted("events/app-events").size

        tracker.flushLogs()
        // No network callback has fired yet, so flushLogs posts nothing and the count keeps its
        // earlier value.
        assertEquals("offline, nothing is sent", uploads, Backend.start().posted("events/app-events").size)

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Firing onAvailable on every registered callback is how NetworkMonitor learns the device
        // is online. The second flush then sends one request holding all 30 events and leaves the
        // cache empty.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        tracker.flushLogs()

        val sent = Backend.start().posted("events/app-events")
        assertEquals(uploads + 1, sent.size)
        assertEquals(30, sent.last().asJsonObject.getAsJsonArray("events").size())
        assertTrue(KanaCache.kanaList.isEmpty())
    }
}
