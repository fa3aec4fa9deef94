/*
 * Renders KanaExercisesScreen for hiragana in a ComposeView and inspects its semantics tree
 * instead of views. The fixtures hold two hiragana sets and one katakana set, and only the vowels
 * set is completed. The helpers walk the unmerged semantics nodes depth-first to gather texts and
 * clickable nodes, and rootOf finds the Compose root inside the view hierarchy. The test checks
 * that the header and hiragana descriptions are shown, that the katakana set is absent, and that
 * the last clickable node hands the vowels set to the listener.
 */
package app.kana

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.writing.skill.SkillExercise
import com.raltefen.kaizenlanguages.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The kana picker's page: the sets of its kana type under the type's header; a tapped set goes to the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KanaListTest {
    /**
     * Arguments follow SkillExercise's constructor in order: id, number, type, English title,
     * description, target language and completion flag.
     */
    private val exercises = listOf(
        SkillExercise("hiragana_practice", 1, "hiragana", "Hiragana practice", "Write every hiragana character", "japanese", 0),
        SkillExercise("katakana_practice", 2, "katakana", "Katakana practice", "Write every katakana character", "japanese", 0),
        SkillExercise("hiragana_vowels", 3, "hiragana", "Vowels", "Write the five vowels", "japanese", 1),
    )

    /**
     * Lists a node's own Text values before its children's, recursing depth-first so the result
     * follows tree order; a node without text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Traverses in depth-first pre-order, so last() is the clickable node that comes latest in
     * tree order.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * Returns the view itself if it is a RootForTest, otherwise the first such root found among
     * its descendants, or null when none exists.
     */
    private fun rootOf(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootOf(group.getChildAt(it)) } }

    @Test
    fun showsTheSetsOfItsTypeAndHandsATappedSetToTheListener() {
        val picked = mutableListOf<SkillExercise>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val view = ComposeView(activity)
        view.setContent { KanaExercisesScreen("hiragana", object : KanaSelectionListener {
            override fun onKanaSelected(skill: SkillExercise) { picked += skill }
        }, mutableStateOf(exercises)) }
        activity.setContentView(view)
        // Idling the main looper lets the composition run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = rootOf(view)!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        // Passing shown as the message prints every collected text if the check fails; the steps
        // string is formatted with 1.
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.select_kana_hiragana_title),
            "Write every hiragana character", "Write the five vowels", activity.getString(R.string.kana_writing_steps_total, 1))))
        assertTrue(shown.none { it == "Write every katakana character" })
        // The last clickable is expected to be the vowels row, and invoking its OnClick action
        // directly imitates a tap without touch events.
        clickables(root).last().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("hiragana_vowels"), picked.map { it.skillExerciseId })
    }
}
