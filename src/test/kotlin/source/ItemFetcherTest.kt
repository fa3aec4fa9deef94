/*
 * Drives a fetch through RepositoryItemFetcher and the remote user status source against the
 * backend's users/settings endpoint. The test creates a random Firebase user, builds the API from
 * backend_v2_base_url and passes fetch a full name. It then checks the returned status fields. It
 * also reads the last recorded body to check that it carries the name, the platform, the app
 * environment string and the device id kept in the preferences.
 */
package source

import android.app.Application
import api.UserSettingsApi
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.userstatus.remote.RemoteUserStatusSourceImpl
import backend.Backend
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user status sync posts the user's settings (POST users/settings) and hands back the server's status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemFetcherTest {
    private val context = RuntimeEnvironment.getApplication()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun postsTheSettingsAndReturnsTheStatus() {
        // The test key store is installed before the preferences are opened.
        AndroidKeyStoreForTests.install()
        val prefs = AppPreferences.getInstance(context)
        // A random address makes every run a new account; signOut drops it after the test.
        auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        val api = BackendApis.create(context, R.string.backend_v2_base_url, UserSettingsApi::class.java)
        val fetcher: ItemFetcher = RepositoryItemFetcher(RemoteUserStatusSourceImpl(api, prefs, context))

        val status = fetcher.fetch("Ana García").blockingGet()

        // Both status fields are compared in one list: the call's status, then the all-languages
        // subscription status.
        assertEquals(listOf("success", "free"), listOf(status.status, status.all_languages_sub_status))
        // last() takes the most recent body posted to users/settings.
        val sent = Backend.start().posted("users/settings").last().asJsonObject
        assertEquals("Ana García", sent.get("full_name").asString)
        assertEquals("android", sent.get("platform").asString)
        assertEquals(context.getString(R.string.app_environment), sent.get("app_environment").asString)
        // The device id is read from the preferences through LessonTextHelper, the way the sent
        // value is expected to come from them.
        assertEquals(with(LessonTextHelper) { prefs.getOrCreateUserId() }, sent.get("unique_device_id").asString)
    }
}
