/*
 * Checks the grammar card viewer against the data a chat lesson leaves behind.
 * chatBringsAGrammarCard builds a ChatViewModel from the application's component, points it at
 * lesson_1 and channel_1, and pushes a prompt with one grammar card under the signed-in user's
 * messages path. start resolves the viewer by its manifest class name and builds it. Each test
 * signs in first because that path uses the current user's uid.
 */
package com.raltefen.kaizenlanguages.ui.chat.card

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.card.CardFragment
import app.di.AppComponent
import app.lesson.text.AppPreferences
import chatviewmodel.ChatViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The grammar card viewer, started by its manifest name, lists the grammar cards the chat lesson brought. */
@RunWith(AppRunner::class)
class GrammarCardViewerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): AppCompatActivity {
        // The viewer is named only as a string, so the test checks that the manifest declares it
        // and then loads the class by reflection.
        val intent = Intent().setClassName(app, "com.raltefen.kaizenlanguages.ui.chat.card.GrammarCardViewerActivity")
        // resolveActivity returns null when the manifest has no such activity.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return (Robolectric.buildActivity(type, intent).setup().get() as AppCompatActivity).also { AppStart.settle(1) }
    }

    /** The tutor's turn with a grammar card, as the backend writes it to the lesson's channel that the chat follows. */
    private fun chatBringsAGrammarCard(content: Map<String, Any>? = null) {
        // The view model factory comes from the application's own component.
        val component = (app as RaltefenApplication).appComponent as AppComponent
        val chat = component.viewModelFactoryProvider.get().create(ChatViewModel::class.java)
        // The same lesson_1 and channel_1 appear in the path the prompt is pushed to.
        chat.fetchImagePresignedUrl("lesson_1", "channel_1", "tutor_1")
        // lang wraps a text in an en-GB map of four forms; romaji and kana default to the text
        // itself.
        fun lang(text: String, romaji: String = text, kana: String = text) =
            mapOf("en-GB" to mapOf("text" to text, "romaji" to romaji, "hiragana_katakana" to kana, "mixed" to text))
        // One card with a single content block: the given block, or by default a text block.
        val card = mapOf("card_id" to "card_desu", "level" to "N5", "title" to lang("X は Y です", "X wa Y desu", "えっくす は わい です"),
            "subtitle" to lang("Saying what something is"),
            "content" to listOf(content ?: mapOf("content_type" to "text_block", "data" to lang("です is polite"))))
        // push adds a child under a new key; without a signed-in user, the !! throws.
        FirebaseDatabase.getInstance().getReference("messages/${FirebaseAuth.getInstance().currentUser!!.uid}/lesson_1/channel_1").push()
            .setValue(mapOf("message_type" to "prompt", "timestamp" to 1L,
                "instructions" to lang("Say what it is") + mapOf("card_type" to "grammar", "main_card_id" to "card_desu",
                    "cards" to mapOf("card_desu" to card))))
        AppStart.settle(1)
    }

    @Test
    fun `it lists the chat's grammar cards in the learner's script, the toggle redraws them and a card opens its sheet`() {
        AppStart.signInReturningLearner("grammar-cards@example.com")
        val empty = start()
        // Before any card arrives, the empty screen is visible and the script toggle is hidden.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.grammar_empty_screen).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.grammar_japanese_toggle).visibility)

        // The card arrives before the second start, so the new viewer is built with it already in
        // place.
        chatBringsAGrammarCard()
        // the learner reads kana (the script toggles of other screens keep this setting)
        AppPreferences.getInstance(app).putInt("ACTIVE_TARGET_CHAR_SET", 2)
        val viewer = start()
        val list = viewer.findViewById<RecyclerView>(R.id.grammar_rv)
        fun title() = list.getChildAt(0).findViewById<TextView>(R.id.grammar_item_title).text.toString()
        // The subtitle carries the card count.
        assertEquals("1 grammar cards", viewer.findViewById<TextView>(R.id.grammar_subtitle).text.toString())
        assertEquals(1, list.childCount)
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.grammar_empty_screen).visibility)
        // Setting 2 shows the title's hiragana_katakana text.
        assertEquals("えっくす は わい です", title())

        // the toggle goes from kana to mixed script, then to romaji
        val toggle = viewer.findViewById<View>(R.id.grammar_japanese_toggle)
        assertEquals(View.VISIBLE, toggle.visibility)
        (toggle as ViewGroup).getChildAt(0).performClick()
        AppStart.settle(1)
        assertEquals("X は Y です", title())
        toggle.getChildAt(0).performClick()
        AppStart.settle(1)
        assertEquals("X wa Y desu", title())

        list.getChildAt(0).performClick()
        AppStart.settle(1)
        val sheet = viewer.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_CARD") as CardFragment
        // The sheet opens in the script last chosen, so its title is in romaji too.
        assertEquals("X wa Y desu", sheet.requireView().findViewById<TextView>(R.id.card_note_title).text.toString())
    }

    @Test
    fun `a card's table whose second column is shorter opens in its sheet with the missing cell empty`() {
        AppStart.signInReturningLearner("grammar-table@example.com")
        // column builds a header with its rows, each one a text map.
        fun column(header: String, vararg rows: String) = mapOf("header" to mapOf("text" to header), "rows" to rows.map { mapOf("text" to it) })
        chatBringsAGrammarCard(mapOf("content_type" to "table",
            "data" to mapOf("en-GB" to mapOf("columns" to listOf(column("plain", "taberu", "nomu"), column("polite", "tabemasu"))))))
        val viewer = start()
        viewer.findViewById<RecyclerView>(R.id.grammar_rv).getChildAt(0).performClick()
        AppStart.settle(1)
        val sheet = viewer.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_CARD") as CardFragment
        val table = sheet.requireView().findViewById<ViewGroup>(R.id.table_holder)
        // Reads the table as rows of cell texts, with the header row first.
        val cells = (0 until table.childCount).map { row -> (table.getChildAt(row) as ViewGroup).let { cells ->
            (0 until cells.childCount).map { cells.getChildAt(it).findViewById<TextView>(R.id.cell_text).text.toString() } } }
        // The missing polite cell shows as an empty string, so the row keeps both of its cells.
        assertEquals(listOf(listOf("plain", "polite"), listOf("taberu", "tabemasu"), listOf("nomu", "")), cells)
    }
}
