/*
 * Drives a full chat round trip: a new user signs up, MessageApi posts messages over HTTP, and a
 * MessageSubscriber on the realtime database collects what comes back as ChatTuples. Each post is
 * awaited with blockingGet and then the main looper is idled so the database listener's callbacks
 * run; the checks index into received, so the number and order of tuples matter.
 */
package app.chat.feedback

import android.app.Application
import android.os.Looper
import api.MessageApi
import app.dictionary.model.MessageBody
import app.exercises2.ChatParser
import app.exercises2.WordDtoMapper
import app.lesson.text.AppPreferences
import app.lesson2.ChatMessage
import app.lesson2.ChatTuple
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A message posted with MessageApi reaches the backend stand-in; the tutor's reply comes back through the chat's database listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatReplyTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Only type, text and channel vary between posts; every other field is the same each time.
     */
    private fun message(uid: String, type: String, text: String, channel: String) = MessageBody(
        type, uid, text, "ja-001", "japanese", "feminine", "chat_text", "en_GB", channel, null,
        "2.7.0", "production", "production", false, "15", "en-GB",
    )

    @Test
    fun aTypedMessageReachesTheBackendAndTheTutorsReplyShows() {
        AndroidKeyStoreForTests.install()
        val prefs = AppPreferences.getInstance(context)
        prefs.putString("CURRENT_TARGET_LANGUAGE", "japanese")
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        // Runs the work the sign-up posted to the main thread, so currentUser is set when read
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val api = BackendApis.create(context, R.string.messages_base_url, MessageApi::class.java)
        val references = ChatDbReferences(FirebaseDatabase.getInstance().reference, ChatParser(prefs, WordDtoMapper(prefs)))
        val received = mutableListOf<ChatTuple>()
        // Only present Optionals are kept, in the order the listener delivers them.
        wl.b_2(MessageSubscriber(references, uid, "ja-001", "channel-1", "mizuki"))
            .subscribe { it.ifPresent { tuple -> received.add(tuple) } }

        // An empty initiator opens the chat and yields exactly one tuple, holding the tutor's
        // single greeting.
        api.sendMessage("japanese", message(uid, "initiator", "", "channel-1")).blockingGet()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("こんにちは！"), received.single().component1!!.first.map { it.text })

        api.sendMessage("japanese", message(uid, "response", "konnichiwa", "channel-1")).blockingGet()
        shadowOf(Looper.getMainLooper()).idle()
        // One response yields two tuples: first the learner's text as Sent, then the tutor's reply
        // with a Say goodbye instruction.
        assertEquals("konnichiwa", (received[1].component1!!.second as ChatMessage.Sent).text)
        assertEquals(listOf("さようなら！"), received[2].component1!!.first.map { it.text })
        assertEquals("Say goodbye", received[2].component2!!.filterIsInstance<app.lesson2.Response.Instruction>().single().text)
    }
}
