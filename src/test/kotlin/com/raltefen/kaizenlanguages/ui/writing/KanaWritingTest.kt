/*
 * Opens kana writing as a learner does: from the writing tab, then the hiragana picker, then a
 * set's card. It then writes or answers each step. The picker is a Compose screen, so the helpers
 * search its semantics tree for texts and clickable cards. The canvas is driven by synthetic
 * MotionEvents built from each guide stroke's own points. The first test reads step progress from
 * the activity's SessionResultsViewModel, the mistake counts from the analytics events, and the
 * session from the backend posts. The second test covers the word-select step, by tapping tiles
 * and reading the result text.
 */
package com.raltefen.kaizenlanguages.ui.writing

import android.app.Activity
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.exercise.content.SessionResultsViewModel
import app.lesson.text.AppPreferences
import app.quiz.view.StrokeCheckView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.selectkana.SelectKanaActivity
import com.raltefen.kaizenlanguages.ui.writing.kanawriting.controller.KanaWritingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import kotlin.math.min

/** Kana writing from the writing tab: a set's kana are written stroke by stroke, and its end is posted. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the strokes are measured along their paths
class KanaWritingTest {
    /**
     * Builds whatever activity was started last, looking its class up by name, so one helper works
     * for every screen. nextStartedActivity removes the intent from the queue.
     */
    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { AppStart.settle() }
    }

    /**
     * Depth-first search of the view tree for the first Compose root. Its unmerged semantics root
     * keeps each text on its own node.
     */
    private fun composeRoot(view: View): SemanticsNode? = (view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Collects the texts of a node and all of its descendants, parent first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The card of the list that shows the text, as a tap finds it. */
    private fun cardWith(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { cardWith(it, text) }
            ?: node.takeIf { it.config.contains(SemanticsActions.OnClick) && text in texts(it) }

    /** Writes a stroke of the step's kana on the canvas, from its start to its end or back. */
    private fun write(canvas: StrokeCheckView, viewport: Float, stroke: StrokeCheckView.GuideStroke, backwards: Boolean = false) {
        // Viewport units are scaled to pixels by the canvas's shorter side. For a 1080×1500 canvas
        // with a viewport of 109, the scale is about 9.91.
        val scale = min(canvas.width, canvas.height) / viewport
        val points = stroke.points.let { if (backwards) it.reversed() else it }
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, point ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            // All events share one down time and are 16 ms apart. The offsets center the square
            // drawing: with the numbers above, x gains 0 and y gains (1500 − 1080) / 2 = 210
            // pixels.
            canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, action,
                (canvas.width - viewport * scale) / 2 + point.x * scale, (canvas.height - viewport * scale) / 2 + point.y * scale, 0))
        }
    }

    /** Opens a hiragana set from the writing tab, by its card in the hiragana picker. */
    private fun openHiraganaSet(title: String): KanaWritingActivity {
        val main = AppStart.launch() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.icon_writing_bottom_nav_bar
        AppStart.settle()
        main.findViewById<View>(R.id.writing_hiragana_holder).performClick()
        val picker = next(main) as SelectKanaActivity
        val sets = composeRoot(picker.window.decorView)!!
        // The failure message lists every text found, so a mismatch in a set's title is easy to
        // see.
        assertTrue(texts(sets).toString(), texts(sets).containsAll(listOf("Write every hiragana character", "Write the five vowels")))
        // The card's OnClick semantics action is invoked directly, not sent as a touch. The `!!`
        // fails if the card or its action is missing.
        cardWith(sets, title)!!.config[SemanticsActions.OnClick].action!!.invoke()
        return next(picker) as KanaWritingActivity
    }

    @Test
    fun `a hiragana set written to its end posts the session and opens the completion screen`() {
        AppStart.signInReturningLearner("kana@example.com")
        val writing = openHiraganaSet("Write every hiragana character")

        // The step state belongs to the activity's own ViewModel, so it is read from the same
        // provider the screen uses.
        val state = ViewModelProvider(writing)[SessionResultsViewModel::class.java].state
        val written = mutableListOf<String?>()
        repeat(15) {
            val step = state.value!!
            written += step.kanaCharacter
            // The canvas is looked up again at each step, as the first child of the container.
            val canvas = writing.findViewById<ViewGroup>(R.id.kana_writing_container).getChildAt(0) as StrokeCheckView
            val viewport = step.parsedSVG!!.viewportWidth
            // On the first step only, the first stroke is also written backwards before the
            // correct strokes. That gives exactly one mistake.
            if (written.size == 1) write(canvas, viewport, canvas.strokes.first(), backwards = true)
            canvas.strokes.forEach { write(canvas, viewport, it) }
            writing.findViewById<View>(R.id.kana_writing_continue_button).performClick()
            AppStart.settle(1)
        }

        assertEquals(15, written.toSet().size)
        val tracker = ((writing.application as RaltefenApplication).appComponent as AppComponent).analyticsProvider.get()
        val mistakes = tracker.mixpanelAPI.trackedEvents.filter { it.first == "kana_writing_step_completed" }
            .map { it.second.getInt("count_of_mistakes") }.takeLast(14)
        // Of the last 14 step-completed events, the first records that one mistake and the other
        // 13 record none.
        assertEquals(listOf(1) + List(13) { 0 }, mistakes)
        // The last session posted to the backend must name the practice and count all 15 answers
        // as correct.
        val session = Backend.start().posted("japanese/kana/session").last().asJsonObject
        assertEquals("hiragana_practice", session["exerciseName"].asString)
        assertEquals(15, session["correctAnswers"].asInt)
        assertEquals(LessonCompletionActivity::class.java.name, shadowOf(writing).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a set's word-select step judges the word's kana picked in order right and out of order wrong`() {
        AppStart.signInReturningLearner("words@example.com")
        // a learner who left the five vowels at their first word-select step (あい, love) comes back and resumes there
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putInt("hiragana_vowels", 31)
        val writing = openHiraganaSet("Write the five vowels")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(1)
        fun answer(vararg kana: String): String {
            val tiles = writing.findViewById<ViewGroup>(R.id.ws_recycler)
            // Tiles are tapped in the given order, each found by its exact text; first() fails if
            // a kana has no tile.
            for (k in kana) (0 until tiles.childCount).map { tiles.getChildAt(it) as TextView }.first { it.text.toString() == k }.performClick()
            writing.findViewById<View>(R.id.kana_writing_check_button).performClick()
            // The verdict is read from the result text after the check button is tapped.
            return writing.findViewById<TextView>(R.id.ws_result).text.toString()
        }
        assertEquals(writing.getString(R.string.kana_writing_correct), answer("あ", "い"))
        writing.findViewById<View>(R.id.kana_writing_continue_button).performClick()
        AppStart.settle(1)
        // the next word, いえ (house), picked as えい
        assertEquals(writing.getString(R.string.kana_writing_incorrect), answer("え", "い"))
    }
}
