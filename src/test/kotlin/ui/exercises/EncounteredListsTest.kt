/*
 * Drives the app's screens under Robolectric and checks what a learner sees by collecting text
 * from the view tree. The first test posts four session results through the exercise API, then
 * opens the words and grammar lists from the exercises tab. It checks their order, strength labels
 * and paging, and that the word sheet plays its audio. The second test opens the words list while
 * signed out and expects the empty screen. The third uses the developer screen's exercise tester:
 * searching with no concept raises a dialog, and searching for a typed concept stacks exercise
 * views.
 */
package ui.exercises

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.FlashcardsView
import app.audio.TextMessageView
import app.conjugation.SessionResult
import app.content.WordDictionaryDto
import app.di.AppComponent
import app.exercise.ExerciseBackend
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.dev.DevActivity
import com.raltefen.kaizenlanguages.ui.exercises.grammar.controller.GrammarEncounteredActivity
import com.raltefen.kaizenlanguages.ui.exercises.words.controller.WordsEncounteredActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The words and grammar a learner's sessions met, and the exercise tester, from the backend stand-in. */
@RunWith(AppRunner::class)
class EncounteredListsTest {
    /**
     * Collects every TextView's text depth-first, with a view's own text before its children's and
     * children in index order, so a row's texts keep their layout order.
     */
    private fun texts(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * Alternates ten 200 ms sleeps with AppStart.settle(1), about two seconds in all, so that
     * loads finishing off the test thread are handled before the asserts run.
     */
    private fun settleLoads() = repeat(10) { Thread.sleep(200); AppStart.settle(1) }

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // tall enough for the whole list
    fun `the words and grammar lists hold what the sessions met, latest first, and a word's sheet plays its recording`() {
        // Every media source reports a 60-second duration, so the player can prepare and start
        // whatever URL the word sheet gives it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        AppStart.signInReturningLearner("encountered@example.com")
        val component = (RuntimeEnvironment.getApplication() as RaltefenApplication).appComponent as AppComponent
        // Three vocab concepts and one grammar concept are sent, and only the vocab ones count
        // toward the words list, which gives the subtitle count of 3.
        val results = listOf(
            SessionResult("vocab_neko", true, 0, 0, "flashcards", "target_to_translation"),
            SessionResult("grammar_desu", false, 1, 1, "fill_the_gap", null),
            SessionResult("vocab_mizu", false, 0, 1, "listening", "audio_to_target"),
            SessionResult("vocab_inu", true, 0, 0, "flashcards", "translation_to_target"),
        )
        // The results are sent before the app launches, so the lists load them the first time they
        // are opened.
        ExerciseBackend.send(component.exerciseApiProvider.get(), "japanese", results)
        val main = AppStart.launch() as MainActivity
        val tab = AppStart.exercisesTab(main)

        tab.findViewById<View>(R.id.exercise_words_holder).performClick()
        // Robolectric records the started intent instead of launching it, so the words activity is
        // built from that intent by hand.
        val words = Robolectric.buildActivity(WordsEncounteredActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settleLoads()
        assertEquals(main.getString(R.string.words_list_subtitle).format("3"), words.findViewById<TextView>(R.id.words_list_subtitle).text.toString())
        val list = words.findViewById<RecyclerView>(R.id.words_list_rv)
        // Only rows that are bound have view holders; the tall screen qualifier keeps every row
        // bound, and mapNotNull drops any row that is not.
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts) }
        // the word met last comes first; the word never met (taberu) is not there, and the next page adds none
        assertEquals(listOf("dog", "water", "cat"), rows.mapNotNull { row -> row.firstOrNull { it in setOf("cat", "dog", "water", "eat") } })
        // The strength labels are matched in the same row order as the words, so dog pairs with
        // weak, water with medium and cat with strong.
        assertEquals(listOf("weak", "medium", "strong"), rows.mapNotNull { row -> row.firstOrNull { it in setOf("weak", "medium", "strong") } })

        // Tapping row 0 opens the detail sheet for the most recently met word; the sheet is found
        // by its fragment tag, and the word arrives as a parcelable argument.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle(1)
        val sheet = words.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_WORD_ENCOUNTERED_DETAIL")!!
        val word = sheet.requireArguments().getParcelable<WordDictionaryDto>("WORD_DTO_PARAM")!!
        sheet.requireView().findViewById<View>(R.id.word_dictionary_speaker).performClick()
        AppStart.settle(1)
        // The shadow of the audio manager's player shows which source it was given and whether it
        // started.
        val player = shadowOf(component.audioManager.get().player)
        // The assertion message is the URL itself, so a failure shows what the word's audio field
        // held.
        assertTrue(word.audio!!, word.audio!!.startsWith("http://"))
        assertEquals(DataSource.toDataSource(word.audio), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        Thread.sleep(1100) // the tab's items take one tap a second
        tab.findViewById<View>(R.id.exercise_grammar_holder).performClick()
        val grammar = Robolectric.buildActivity(GrammarEncounteredActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settleLoads()
        val cards = grammar.findViewById<RecyclerView>(R.id.grammar_list_rv)
        val card = texts(cards.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first card must hold the grammar pattern's text and its medium strength label, and
        // the card's texts serve as the failure message.
        assertTrue(card.toString(), "X wa Y desu" in card && "medium" in card)
        // its end asked for the next page, which holds no more cards
        assertEquals(1, cards.adapter!!.itemCount)
    }

    @Test
    fun `a words page that can't be fetched ends the loading with the empty screen`() {
        // signed out: the request fails before it is sent
        val words = Robolectric.buildActivity(WordsEncounteredActivity::class.java).setup().get()
        settleLoads()
        // isShown also requires every ancestor to be visible, so this confirms that the empty
        // screen is really on screen and that the progress bar has gone.
        assertEquals(listOf(true, false), listOf(R.id.words_list_empty_screen, R.id.words_list_progress_bar).map { words.findViewById<View>(it).isShown })
    }

    @Test
    fun `the exercise tester asks for a concept, then stacks its exercises from the backend`() {
        AppStart.signInReturningLearner("tester@example.com")
        val dev = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        dev.findViewById<View>(R.id.dev_exercises_tester).performClick()
        AppStart.settle(1)
        // The tester fragment is looked up by its tag after settle has let the fragment
        // transaction run.
        val tester = dev.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_EXERCISES_TESTER")!!.requireView()
        val search = tester.findViewById<View>(R.id.tester_search_button)
        search.performClick()
        assertTrue("no concept typed: the tester says so", ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // Typing the neko vocab concept id makes the next search fetch that concept's exercises.
        tester.findViewById<TextView>(R.id.tester_edt).text = "vocab_neko"
        search.performClick()
        settleLoads()
        val stack = tester.findViewById<ViewGroup>(R.id.tester_stack_layout)
        // The expected classes are reversed, so child 0 must be a TextMessageView and child 1 a
        // FlashcardsView.
        assertEquals(listOf(FlashcardsView::class.java, TextMessageView::class.java).reversed(), (0 until stack.childCount).map { stack.getChildAt(it).javaClass })
        // The stacked views' texts must include all four words, which shows the exercises were
        // filled from the fetched content.
        assertTrue(texts(stack).containsAll(listOf("cat", "dog", "water", "bread")))
    }
}
