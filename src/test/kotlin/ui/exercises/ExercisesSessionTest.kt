/*
 * Drives an exercises session screen card by card through the views a learner taps, then reads
 * back what was posted to session/japanese and session/results. The session stack keeps its top
 * card as its last child. tap and press each end with AppStart.settle(1), and every wait is a
 * bounded loop of 200 ms sleeps. postedBefore is read when the test instance is built, so
 * batchesPosted only counts posts made after that point. A second test renders one fill-the-gap
 * card on its own to check span offsets, and a third runs two sessions one after the other.
 */
package ui.exercises

import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.audio.AudioToTargetView
import app.audio.ExplanationView
import app.audio.FlashcardsView
import app.audio.SentenceBuilderView
import app.audio.TargetToAudioView
import app.audio.TextMessageView
import app.card.CardFragment
import app.conjugation.CompleteSentenceComponent
import app.content.ExerciseCard
import app.content.ExercisesOptions
import app.span.GapSpan
import app.worddetail.WordEncounteredDetailFragment
import backend.Backend
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An exercises session begun from the exercises tab, answered card by card as a learner does. */
@RunWith(AppRunner::class)
class ExercisesSessionTest {
    /**
     * Each test assigns this before calling begin or answerFirstBatch. lateinit throws if a helper
     * reads it first.
     */
    private lateinit var main: MainActivity

    /** What earlier tests posted to the backend stand-in (one per process) is not this test's. */
    private val postedBefore = Backend.start().posted("session/japanese").size

    /**
     * Flattens the tree under v, with v itself first, so the helpers can search every descendant.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun tap(card: View, text: String) {
        // Matches the trimmed text exactly and takes the first match in tree order. first throws
        // NoSuchElementException when no such text is shown, which fails the test at that card.
        views(card).filterIsInstance<TextView>().first { it.text.toString().trim() == text }.performClick()
        AppStart.settle(1)
    }

    /** A finger lifted over the right end of an answer button, where its word or grammar icon is. */
    private fun liftOverIcon(card: View, text: String) {
        val button = views(card).filterIsInstance<TextView>().first { it.text.toString().trim() == text }
        val now = SystemClock.uptimeMillis()
        // A single ACTION_UP whose down time and event time are both now, at x = right − 1 and
        // half the button's height. The button's own touch handling decides what this point opens.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, button.right - 1f, button.height / 2f, 0))
        AppStart.settle(1)
    }

    /** Begins a session from the exercises tab; returns it once its cards are stacked. */
    private fun begin(): ExercisesSessionActivity {
        // The cast needs the exercises tab to be the fragment shown, as AppStart.exercisesTab
        // leaves it.
        val tab = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as ExercisesFragment).requireView()
        tab.findViewById<View>(R.id.exercises_begin_btn).performClick()
        val session = Robolectric.buildActivity(ExercisesSessionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // the first batch comes after the session's loading delay
        val stack = session.findViewById<ViewGroup>(R.id.exercises_session_stack)
        // Polls up to 60 rounds, about 12 seconds, until the stack holds at least five cards, the
        // size of the first batch. Once five are there it stops sleeping but still runs the
        // remaining empty rounds.
        repeat(60) { if (stack.childCount < 5) { Thread.sleep(200); AppStart.settle(1) } }
        return session
    }

    /**
     * The card on top is the last child of the session stack.
     */
    private fun ExercisesSessionActivity.top(): View = findViewById<ViewGroup>(R.id.exercises_session_stack).let { it.getChildAt(it.childCount - 1) }

    private fun ExercisesSessionActivity.press(id: Int) {
        findViewById<View>(id).performClick()
        AppStart.settle(1)
    }

    /** The batches' results posted to session/japanese (an unfinished session's results ask for no next batch). */
    private fun batchesPosted() = Backend.start().posted("session/japanese").drop(postedBefore).map { it.asJsonObject }
        .filter { it["include_next_exercises"].asBoolean }
        .map { batch -> batch.getAsJsonArray("session_results").map { it.asJsonObject["concept_id"].asString to it.asJsonObject["did_answer_correctly"].asBoolean } }

    /**
     * Up to 40 rounds of 200 ms, about 8 seconds, until at least count batches are posted. It
     * returns after the rounds even if fewer came, leaving the assertion to fail.
     */
    private fun waitForBatches(count: Int) = repeat(40) { if (batchesPosted().size < count) { Thread.sleep(200); AppStart.settle(1) } }

    /**
     * The first batch: two flashcards (the second answered wrong), a listening card, an explanation, a fill-the-gap.
     * [openSheets]: the word icon on the first right answer opens the word's sheet, and the gap's right answer the
     * grammar card it practises.
     */
    private fun answerFirstBatch(session: ExercisesSessionActivity, openSheets: Boolean = false) = with(session) {
        // Each cast checks the kind of card on top before answering it, so a batch in a different
        // order fails at the first card of the wrong kind.
        tap(top() as FlashcardsView, "cat")
        if (openSheets) {
            liftOverIcon(top(), "cat")
            val sheet = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_WORD_ENCOUNTERED_DETAIL") as WordEncounteredDetailFragment
            assertEquals("ねこ", sheet.requireView().findViewById<TextView>(R.id.word_dictionary_hiragana).text.toString())
            // dismissNow removes the sheet before the continue button is pressed.
            sheet.dismissNow()
        }
        press(R.id.exercises_session_continue_button)
        // pan is the wrong choice here: the posted batch lists this card's concept, vocab_inu, as
        // false.
        tap(top() as FlashcardsView, "pan")
        press(R.id.exercises_session_continue_button)
        tap(top() as AudioToTargetView, "mizu")
        press(R.id.exercises_session_continue_button)
        // The explanation card takes only continue. It is not among the posted results, which hold
        // four concepts for five cards.
        assertTrue(top() is ExplanationView)
        press(R.id.exercises_session_continue_button)
        tap(top() as TextMessageView, "desu")
        if (openSheets) {
            liftOverIcon(top(), "desu")
            assertTrue(supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_CARD") is CardFragment)
        }
        press(R.id.exercises_session_continue_button)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, with room on the sentence builder's card for its chips
    fun `a session answers cards of each kind, opens the word and grammar behind an answer, and sends its real counts`() {
        AppStart.signInReturningLearner("session@example.com")
        main = AppStart.launch() as MainActivity
        AppStart.exercisesTab(main)
        val session = begin()
        // The number of summary posts before this session, so the wait after closing can tell when
        // this session's post arrives.
        val results = Backend.start().posted("session/results").size

        with(session) {
            answerFirstBatch(this, openSheets = true)
            waitForBatches(1)

            // the second batch: a word heard among four, a word's gap, and a sentence built in romaji
            val audioCard = top() as TargetToAudioView
            // The choices' order is read from the card itself: choice i matches the i-th of the
            // four button ids, so the right button is found by index.
            val right = audioCard.choices!!.indexOfFirst { it.isCorrectAnswer }
            views(audioCard).first { it.id == listOf(R.id.target_to_audio_button_1, R.id.target_to_audio_button_2,
                R.id.target_to_audio_button_3, R.id.target_to_audio_button_4)[right] }.performClick()
            // This card is answered with the check button before continue, unlike the cards above,
            // which are answered by a tap alone.
            press(R.id.exercises_session_check_button)
            press(R.id.exercises_session_continue_button)
            tap(top() as TextMessageView, "neko")
            press(R.id.exercises_session_continue_button)
            val sentence = top() as SentenceBuilderView
            // its word chips are laid out in rows a learner sees
            val chips = sentence.findViewById<ViewGroup>(R.id.sentence_builder_options)
            // Every chip must have a measured height. A zero height would mean a chip was never
            // laid out in a row.
            assertTrue(chips.childCount > 0 && (0 until chips.childCount).all { chips.getChildAt(it).height > 0 })
            // Chips are tapped in sentence order, with the full stop as a chip of its own.
            for (word in listOf("neko", "desu", ".")) tap(sentence, word)
            press(R.id.exercises_session_check_button)
            assertTrue("neko desu. is right", sentence.isCorrect)
            press(R.id.exercises_session_continue_button)
            waitForBatches(2)
            press(R.id.exercises_session_close)
        }
        // Waits up to 20 rounds of 200 ms for the session/results count to move past the value
        // read before the session.
        repeat(20) { if (Backend.start().posted("session/results").size == results) { Thread.sleep(200); AppStart.settle(1) } }

        // each batch's results were posted once
        assertEquals(
            listOf(
                listOf("vocab_neko" to true, "vocab_inu" to false, "vocab_mizu" to true, "grammar_desu" to true),
                listOf("vocab_taberu" to true, "vocab_neko" to true, "grammar_desu" to true),
            ),
            batchesPosted(),
        )
        // single() fails if this session posted its summary twice or not at all.
        val summary = Backend.start().posted("session/results").drop(results).single().asJsonObject
        fun count(key: String) = summary[key].asInt
        // Seven answers in all: four from the first batch and three from the second. Six were
        // right; the only wrong one was vocab_inu.
        assertEquals(listOf(6, 1, 7), listOf(count("correct_attempts"), count("incorrect_attempts"), count("total_attempts")))
        // grammar_desu appears once in each batch, giving 2 grammar attempts; the other 5 are
        // words.
        assertEquals(listOf(2, 5, 7), listOf(count("grammar_attempted"), count("vocabulary_attempted"), count("number_of_items")))
        // The start time must be positive and strictly before the end time.
        assertTrue(summary["time_started_millis"].asLong in 1 until summary["time_ended_millis"].asLong)
        assertTrue(session.isFinishing)
        // the completion counts up the new grammar point that the fill-the-gap card answered right
        val completion = Robolectric.buildActivity(LessonCompletionActivity::class.java, shadowOf(session).nextStartedActivity).setup().get()
        AppStart.show(completion)
        AppStart.settle(20)
        assertEquals("+1", completion.findViewById<TextView>(R.id.exercises_completion_grammar_progress).text.toString())
    }

    @Test
    fun `a gap after a word in markup is drawn on the gap, and the right answer is coloured there`() {
        AppStart.signInReturningLearner("markup@example.com")
        main = AppStart.launch() as MainActivity
        // part copies its text into every text field of the component, so only the gap flag
        // differs between parts.
        fun part(text: String, gap: Boolean = false) = CompleteSentenceComponent(text, gap, text, text, text)
        fun option(text: String) = ExercisesOptions(text, text, text, text, null, null)
        // The card is built alone with main as its context, outside any session, so only its own
        // rendering is under test.
        val card = TextMessageView(main)
        card.setExercise(ExerciseCard.Question.FillTheGap("N5", "grammar_es", "ex_es", "grammar", "fill_the_gap", null, isNew = false,
            title = R.string.exercises_fill_the_gap_title, targetLanguage = "japanese", targetLanguageVariant = null, audio = null,
            audioSlow = null, translation = null, options = listOf("es", "son", "está", "eres").map(::option),
            components = listOf(part("La"), part("<b>mesa</b>"), part("es", gap = true), part("grande"), part(".")), card = null))
        main.setContentView(card)
        val sentence = card.findViewById<TextView>(R.id.fill_the_gap_text)
        fun Spanned.startOf(span: Class<*>) = getSpanStart(getSpans(0, length, span).single())
        // "La mesa " comes before the gap, and "mesa" holds "es" too
        assertEquals(8, (sentence.text as Spanned).startOf(GapSpan::class.java))
        tap(card, "es")
        assertEquals("La mesa es grande.", sentence.text.toString())
        // The answer's colour span must start at the same offset where the gap span started.
        assertEquals(8, (sentence.text as Spanned).startOf(ForegroundColorSpan::class.java))
    }

    @Test
    fun `a session screen left from an earlier session does not post the batches of the next one`() {
        AppStart.signInReturningLearner("sessions@example.com")
        main = AppStart.launch() as MainActivity
        AppStart.exercisesTab(main)
        // The first session is answered and its batch awaited, but its screen is never closed.
        answerFirstBatch(begin()).also { waitForBatches(1) }
        // the earlier screen is still there when the next session's first batch is done
        answerFirstBatch(begin())
        // Asks for three batches, so the full wait runs and a stray post from the earlier screen
        // has time to arrive. Exactly two may be there.
        waitForBatches(3)
        val (first, next) = batchesPosted().also { assertEquals(2, it.size) }
        // the next session's first batch holds its own results, none of the earlier session's
        assertEquals(first, next)
    }
}
