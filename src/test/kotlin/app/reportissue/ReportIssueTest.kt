/*
 * Sends one issue report through ReportIssueViewModel and its repository, then checks the JSON
 * body recorded for the feedback/issue endpoint. The target language comes from AppPreferences,
 * and a freshly created Firebase account is signed in first. The Retrofit service comes from
 * BackendApis with the auth interceptor. Schedulers.trampoline runs the view model's work on the
 * calling thread, and idling the main looper lets posted results arrive before the assertions.
 */
package app.reportissue

import android.app.Application
import android.os.Looper
import api.IssueApi
import app.lesson.text.AppPreferences
import app.model.Result
import app.reportissue.viewmodel.ReportIssueViewModel
import backend.Backend
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reportissue.ReportIssueRepositoryImpl

/** An issue reported from a chat reaches the backend with the chat's lesson, tutor and channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportIssueTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun aChatReportIsPostedWithItsChannel() {
        // The keystore provider is installed before AppPreferences is first obtained, since the
        // app's encrypted preferences keep their key there.
        AndroidKeyStoreForTests.install()
        val prefs = AppPreferences.getInstance(context)
        prefs.putString("CURRENT_TARGET_LANGUAGE", "japanese")
        // A random address gives each run a new account. The idle that follows lets the sign-in
        // task finish on the main looper.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        val api = BackendApis.create(context, R.string.backend_v1_base_url, IssueApi::class.java)
        val viewModel = ReportIssueViewModel(ReportIssueRepositoryImpl(api, prefs, context), Schedulers.trampoline(), context.resources)

        // Of these arguments the test checks only the lesson, the channel and the message in the
        // payload. The remaining ones are passed but not asserted.
        viewModel.onSendButtonClick("ja-001", "mizuki", "channel-7", "ChatActivity", null, null, null, "The audio is missing")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.result.value is Result.Success)
        // The recorded posts are read through Backend.start(), and last() takes the newest report.
        // The target language sits at the top level of the body, while the chat details sit under
        // payload.
        val report = Backend.start().posted("feedback/issue").last().asJsonObject
        val payload = report.getAsJsonObject("payload")
        assertEquals("japanese", report.get("target_language").asString)
        assertEquals("channel-7", payload.get("channel_id").asString)
        assertEquals("ja-001", payload.get("lesson_id").asString)
        assertEquals("The audio is missing", payload.get("message").asString)
    }
}
