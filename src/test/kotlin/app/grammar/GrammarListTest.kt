/*
 * Drives GrammarAdapter inside a RecyclerView in a Robolectric activity. A page fetched through
 * ExerciseBackend is mapped by ExerciseMapper and submitted, followed by a GrammarEmpty loading
 * row and later an empty page. The item count is checked after each step. A click on the first row
 * must reach the adapter's callback with that card's concept id and data.
 */
package app.grammar

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.GrammarRequest
import app.exercise.ExerciseBackend
import app.exercises2.ExerciseMapper
import app.lesson.text.AppPreferences
import app.lesson2.Card
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The grammar-encountered list: a page from GET grammar/{language}, mapped as the repository maps
 * it, fills the list with a loading row while the next page comes; a tapped card is handed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GrammarListTest {
    @Test
    fun aPageFromTheBackendFillsTheListAndATappedCardIsHandedOn() {
        AndroidKeyStoreForTests.install()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the RecyclerView is built and its rows are inflated.
        activity.setTheme(R.style.AppTheme)
        val prefs = AppPreferences.getInstance(activity)
        prefs.putString("CURRENT_TARGET_LANGUAGE", "japanese")
        prefs.putString(AppPreferences.CURRENT_SUPPORT_LANGUAGE, "en-GB")
        val opened = mutableListOf<Pair<String?, Card>>()
        // The callback records every tap as a pair of concept id and card, so the assertion below
        // compares the whole list of taps.
        val adapter = GrammarAdapter { conceptId, card -> opened += conceptId to card }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)

        // Registers grammar_desu as met before the page is fetched; the page must then yield at
        // least one card, because cards.first() is used below.
        ExerciseBackend.meet("japanese", "grammar_desu")
        val page = ExerciseBackend.api().fetchGrammarEncountered("japanese", mapOf("page_index" to 0)).blockingGet()
        val cards = ExerciseMapper(prefs).map(page).toMutableList()
        // The loading row submitted next is appended after these cards rather than replacing them,
        // which is why the count below is cards.size + 1.
        adapter.submitList(cards, false)
        // the next page is on its way: its loading row goes after the cards
        adapter.submitList(mutableListOf(GrammarRequest.GrammarEmpty), false)
        // Idling the main looper runs the posted list updates, and layOut gives the list a size so
        // view holders exist for findViewHolderForAdapterPosition.
        shadowOf(Looper.getMainLooper()).idle()
        layOut(list)
        assertEquals(cards.size + 1, adapter.itemCount)

        // taps are debounced from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Position 0 is the first mapped card, since the loading row was added after the cards.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val first = cards.first() as GrammarRequest.GrammarData
        assertEquals(listOf(first.conceptId to first.data), opened)

        // a page with no cards ends the list: the loading row goes
        adapter.submitList(mutableListOf(), false)
        // After an empty page the count falls back to exactly the cards, so only the loading row
        // was removed.
        assertEquals(cards.size, adapter.itemCount)
    }

    /**
     * Measures and lays out the view at a fixed size of 1080 by 1920 pixels, so the list binds its
     * visible rows.
     */
    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
}
