/*
 * Drives a chat lesson end to end through the app's screens. openLesson signs a learner in,
 * launches the app, taps the row holding "Lesson 1" and builds ChatActivity from the intent the
 * main activity started. rows reads the visible bubble texts, messages reads the adapter's items
 * with their types, type sends a typed reply, and openHint opens the hints list at a position.
 * AppStart.settle follows each action. The voice test grants the record permission and feeds a
 * sentence to SpeechServer before tapping the microphone.
 */
package com.raltefen.kaizenlanguages.ui.chat

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.CardFragment
import app.chat.ChatAdapter2
import app.chat.ChatMessageAdapter
import app.lesson2.ChatMessage
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import speechserver.SpeechServer
import java.time.Duration

/** A lesson's chat, from a tap on the lessons tab to its end, answered by typing, by a suggestion and by voice. */
@RunWith(AppRunner::class)
class ChatLessonTest {
    /**
     * Returns the view and all of its descendants, depth first, with each parent before its
     * children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** A returning learner taps "Lesson 1" on the lessons tab: the chat that opens, with the tutor's first turn. */
    private fun openLesson(email: String): ChatActivity {
        AppStart.signInReturningLearner(email)
        val main = AppStart.launch()
        // The first TextView that reads exactly "Lesson 1"; first throws if none is on screen.
        val title = views(main.findViewById(R.id.tutors_rv)).first { it is TextView && it.text.toString() == "Lesson 1" }
        // The title itself may have no listener, so the walk goes up from it to the nearest view
        // with a click listener and taps that view.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Under Robolectric the click only records the intent, so the chat is built from that
        // recorded intent.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppStart.show(chat)
        AppStart.settle(3)
        return chat
    }

    /** The texts of the chat list's rows on screen, tutor's and learner's. */
    private fun rows(chat: ChatActivity) = views(chat.findViewById(R.id.chat_messages_rv))
        .filter { it.id == R.id.chat_msg_received_text || it.id == R.id.chat_msg_send_text }.map { (it as TextView).text.toString() }

    /**
     * The adapter's items carry each message's class and type, such as "corrected", which the
     * rows' texts do not show.
     */
    private fun messages(chat: ChatActivity) = (chat.findViewById<RecyclerView>(R.id.chat_messages_rv).adapter as ChatMessageAdapter).items

    private fun type(chat: ChatActivity, reply: String) {
        // The reply is entered and sent through the send button, as a learner would do it.
        chat.findViewById<EditText>(R.id.chat_box_edt).setText(reply)
        chat.findViewById<View>(R.id.chat_box_send_btn).performClick()
        AppStart.settle(3)
    }

    /** The chat box's suggestion button opens the tutor's hints, scrolled to the one at the position: its row. */
    private fun openHint(chat: ChatActivity, position: Int): View {
        chat.findViewById<View>(R.id.chat_box_suggestion).performClick()
        AppStart.settle(1)
        val hints = chat.findViewById<RecyclerView>(R.id.chat_sic_rv)
        // Scrolling binds the holder at the position; findViewHolderForAdapterPosition returns
        // null for an unbound one, and the !! then fails.
        hints.scrollToPosition(position)
        AppStart.settle(1)
        return hints.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun `a lesson tapped on the lessons tab runs its chat by typed and suggested replies to the completion screen`() {
        val chat = openLesson("chat@example.com")
        // At the start, the only row is the tutor's greeting.
        assertEquals(listOf("konnichiwa!"), rows(chat))

        // the turn's instruction shows in the course's script and carries the greetings card: its icon opens the card sheet with it
        val instruction = openHint(chat, 1)
        // Position 1 in the hints is the instruction; position 0, used later, is the suggestion.
        assertEquals("Say hello back", instruction.findViewById<TextView>(R.id.chat_instruction_content).text.toString())
        instruction.findViewById<View>(R.id.chat_instruction_icon).performClick()
        AppStart.settle(1)
        // The card sheet is found by its fragment tag.
        val card = chat.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_CARD") as CardFragment
        assertEquals("aisatsu", card.requireView().findViewById<TextView>(R.id.card_note_title).text.toString())
        card.dismiss()
        // The sheet is dismissed and the overlay is tapped to close the hints before typing.
        chat.findViewById<View>(R.id.chat_transparent_screen_overlay).performClick()

        // a wrong reply is marked corrected, with the script's correction in the hints; the right one gets the next turn
        type(chat, "ohayou")
        // The check is made as a pair, so a failure shows both the message's class and its type.
        assertEquals(ChatMessage.Sent::class.java to "corrected", messages(chat).last().let { it.javaClass to it.messageType })
        // The correction is the last hint, found at the hint adapter's last index.
        val correction = openHint(chat, (chat.findViewById<RecyclerView>(R.id.chat_sic_rv).adapter as ChatAdapter2).items.lastIndex)
        assertEquals("During the day, hello is konnichiwa", correction.findViewById<TextView>(R.id.chat_correction_content).text.toString())
        chat.findViewById<View>(R.id.chat_transparent_screen_overlay).performClick()
        type(chat, "Konnichiwa")
        // The last three rows are the wrong reply, the right reply and the tutor's next turn.
        assertEquals(listOf("ohayou", "Konnichiwa", "sayōnara!"), rows(chat).takeLast(3))

        // the suggestion tapped in the hints offers the skip dialog, which sends it; the script's last turn ends the lesson
        openHint(chat, 0).findViewById<View>(R.id.chat_suggestion_container).performClick()
        // Tapping the suggestion does not send it; it shows the skip dialog instead.
        assertTrue(chat.findViewById<View>(R.id.chat_skip_dialog).isShown)
        chat.findViewById<View>(R.id.chat_skip_button).performClick()
        AppStart.settle(3)
        // The skipped suggestion is sent, and the tutor's closing turn follows it.
        assertEquals(listOf("sayōnara", "yoku dekimashita!"), rows(chat).takeLast(2))
        AppStart.settle(2)
        // The completion activity's intent is read from the application's shadow, where
        // Robolectric records it.
        val completion = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LessonCompletionActivity::class.java.name, completion.component!!.className)
    }

    @Test
    fun `the microphone's audio reaches the speech server and its transcript is sent as the reply`() {
        val chat = openLesson("chat-voice@example.com")
        // The record permission is granted before the microphone is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val speech = SpeechServer.start()
        val sentence = "konnichiwa watashi wa Sam desu"
        // The server is given the sentence before the microphone starts streaming.
        speech.say(sentence)
        chat.findViewById<View>(R.id.chat_box_mic).performClick()
        // the audio streams in real time, and the app's clock goes with it: the recognizer's partial results, a word more
        // each, show in the chat box up to the whole sentence
        val box = chat.findViewById<EditText>(R.id.chat_box_edt)
        // Polls at most 100 times. Each pass waits 100 ms of real time, so the microphone's
        // sleeping reads can run, and moves the main looper on by the same 100 ms. That gives
        // about 10 s before the asserts report a miss.
        repeat(100) { if (box.text.toString() != sentence) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        // two seconds of silence end the utterance; the whole transcript goes as the reply, which the tutor corrects
        AppStart.settle(4)
        // A count above zero shows that recorded audio reached the server.
        assertTrue(speech.bytesHeard() > 0)
        assertEquals(sentence, rows(chat).last())
        // The voice reply is corrected like a typed reply.
        assertEquals("corrected", messages(chat).last().messageType)
    }
}
