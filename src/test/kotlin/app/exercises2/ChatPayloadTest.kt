/*
 * Writes tutor messages straight into one lesson channel of the realtime database and checks the
 * ChatTuple that MessageSubscriber makes of each, with no HTTP involved. Every message carries the
 * same payload, so message_type alone decides what a tuple holds: component1 pairs the tutor
 * replies with the learner's sent message, component2 lists the responses, and component3 is a
 * nudge.
 */
package app.exercises2

import android.app.Application
import app.lesson.text.AppPreferences
import app.lesson2.ChatMessage
import app.lesson2.Response
import app.chat.feedback.ChatDbReferences
import app.chat.feedback.MessageSubscriber
import app.lesson2.ChatTuple
import com.google.firebase.database.FirebaseDatabase
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * Tutor messages written to the realtime database (the stand-in) reach the chat's subscription
 * (MessageSubscriber, as ChatRepository.fetchMessages makes it) parsed into the chat's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPayloadTest {
    /**
     * A random channel id gives each test instance a channel of its own.
     */
    private val channelId = UUID.randomUUID().toString()
    private val channel = FirebaseDatabase.getInstance().getReference("messages/lessons/lesson_1/$channelId")
    private val received = mutableListOf<ChatTuple>()

    @Before
    fun japaneseInEnglish() {
        AndroidKeyStoreForTests.install()
        val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        prefs.putString("CURRENT_TARGET_LANGUAGE", "japanese")
        prefs.putString(AppPreferences.CURRENT_SUPPORT_LANGUAGE, "en-GB")
        val refs = ChatDbReferences(FirebaseDatabase.getInstance().reference, ChatParser(prefs, WordDtoMapper(prefs)))
        // The three middle arguments are the channel path's segments after messages/, and tutor_1
        // is what each reply's tutorId is checked against.
        wl.b_2(MessageSubscriber(refs, "lessons", "lesson_1", channelId, "tutor_1")).subscribe { it.ifPresent { tuple -> received.add(tuple) } }
    }

    /**
     * Two support languages with different text, so results show which one the parser chose; only
     * en-GB has romaji.
     */
    private fun lang(text: String) = mapOf("en-GB" to mapOf("text" to text, "romaji" to text), "es-ES" to mapOf("text" to "es $text"))

    /** Writes a message to the lesson's channel; returns what the subscription made of it. */
    private fun send(type: String): ChatTuple {
        val message = mapOf(
            "message_type" to type,
            "timestamp" to 1L,
            "response" to listOf(
                mapOf("text" to "こんにちは", "romaji" to "konnichiwa", "translation" to mapOf("en-GB" to "hello")),
                mapOf("text" to "元気?", "romaji" to "genki?", "translation" to mapOf("en-GB" to "how are you?")),
            ),
            "suggestion" to mapOf("text" to "元気です", "romaji" to "genki desu", "translation" to mapOf("en-GB" to "I'm fine")),
            "nudge" to lang("Try answering"),
            "instructions" to lang("Say how you are").plus(
                mapOf(
                    "card_type" to "grammar", "main_card_id" to "card_desu",
                    "cards" to mapOf("card_desu" to mapOf("card_id" to "card_desu", "level" to "N5", "title" to lang("X は Y です"),
                        "content" to listOf(mapOf("content_type" to "text_block", "data" to lang("です is polite"))))),
                ),
            ),
        )
        val before = received.size
        // push writes under a new unique key, so successive sends never overwrite each other.
        channel.push().setValue(message)
        // No looper idling here: the listener must already have run, and one write must give
        // exactly one tuple.
        assertEquals(before + 1, received.size)
        return received.last()
    }

    @Test
    fun aPromptGivesTheSuggestionAndTheInstructionWithItsGrammarCards() {
        val tuple = send("prompt")
        // The first response is the suggestion and the second the instruction.
        val (suggestion, instruction) = tuple.component2!!
        assertEquals("元気です", (suggestion as Response.Suggestion).text)
        instruction as Response.Instruction
        assertEquals("Say how you are", instruction.text)
        assertEquals("X は Y です", instruction.cards!!.single().titleText)
        assertEquals("です is polite", instruction.cards!!.single().contents!!.single().contentText)
        // A prompt fills no tutor replies even though the message holds a response list.
        assertTrue(tuple.component1!!.first.isEmpty())
    }

    @Test
    fun aCorrectionRepeatsThePromptsInstructionAndMarksTheLearnersAnswerCorrected() {
        // A correction before any prompt has nothing to repeat, so its responses are empty.
        assertTrue(send("correction").component2!!.isEmpty())
        send("prompt")
        val tuple = send("correction_grammar")
        // After the prompt, a correction repeats that prompt's suggestion and instruction, then
        // adds its own Correction.
        assertEquals(
            listOf(Response.Suggestion::class, Response.Instruction::class, Response.Correction::class),
            tuple.component2!!.map { it::class },
        )
        val sent = tuple.component1!!.second as ChatMessage.Sent
        assertEquals("corrected", sent.messageType)
        // The corrected answer's text is the first response item's text.
        assertEquals("こんにちは", sent.text)
    }

    @Test
    fun tutorRepliesAreInOrderTheLastMarkedAndTranslatedToTheSupportLanguage() {
        val replies = send("ai_completion").component1!!.first
        // Replies keep the list's order and translate from the en-GB entry; only the last is
        // marked, giving false then true for two.
        assertEquals(listOf("こんにちは", "元気?"), replies.map { it.text })
        assertEquals(listOf("hello", "how are you?"), replies.map { it.translation })
        assertEquals(listOf(false, true), replies.map { it.isLastMessage })
        assertEquals("tutor_1", replies[0].tutorId)
    }

    @Test
    fun aNudgeCarriesItsTypeACompletionNothingAndAnUnknownTypeFails() {
        val nudge = send("nudge_completion").component3!!
        // A nudge keeps its message_type and takes the en-GB text of nudge.
        assertEquals("nudge_completion", nudge.messageType)
        assertEquals("Try answering", nudge.text)
        val done = send("completion")
        // A completion fills neither replies nor responses.
        assertNull(done.component1)
        assertNull(done.component2)
        // An unknown message_type throws during parsing, and the exception surfaces through send.
        assertThrows(IllegalStateException::class.java) { send("whisper") }
    }
}
