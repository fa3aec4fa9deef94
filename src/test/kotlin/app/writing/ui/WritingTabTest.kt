/*
 * Inflates the writing tab's layout in a themed activity and wires its views into a
 * ProfileCardBinding and a WritingPresenter. It then checks the kana titles, the premium banner's
 * visibility and the callbacks that taps produce. Tests reach the presenter through
 * WritingPresenterHolder, which also carries user changes to it. A recording HowToLearnListener
 * appends one label per callback to taps. Field initialisers run top to bottom, so the activity,
 * root, binding, holder and listener exist in that order before any test body runs.
 */
package app.writing.ui

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.Script
import app.payment.ProfileCardBinding
import app.user.SharedUser
import com.raltefen.kaizenlanguages.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.RaltefenRemoteSettings
import java.time.Duration

/** The writing tab's views: its kana entries, the go-premium banner of free users, and where taps lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WritingTabTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }
    /**
     * Inflated without a parent, so the layout's own ConstraintLayout is the root and every lookup
     * searches only this tree.
     */
    private val root = LayoutInflater.from(activity).inflate(R.layout.fragment_writing, null) as ConstraintLayout

    /**
     * The view type is inferred at each call site, so this one helper serves every argument of the
     * binding and every assertion.
     */
    private fun <T : View> v(id: Int): T = root.findViewById(id)

    // the views in the order WritingFragment hands them to the binding
    private val binding = ProfileCardBinding(
        root, v(R.id.writing_arrow), v(R.id.writing_data_holder), v(R.id.writing_helper_view), v(R.id.writing_hiragana_holder),
        v(R.id.writing_hiragana_iv), v(R.id.writing_hiragana_level), v(R.id.writing_hiragana_set_number), v(R.id.writing_hiragana_title_tv),
        v(R.id.writing_how_to_learn_holder), v(R.id.writing_how_to_learn_iv), v(R.id.writing_how_to_learn_title), v(R.id.writing_how_to_learn_tv_1),
        v(R.id.writing_katakana_holder), v(R.id.writing_katakana_iv), v(R.id.writing_katakana_level), v(R.id.writing_katakana_set_number),
        v(R.id.writing_katakana_title_tv), v(R.id.writing_language), v(R.id.writing_language_container), v(R.id.writing_lessons_flag), root,
        v(R.id.writing_premium_holder), v(R.id.writing_premium_icon), v(R.id.writing_premium_subtitle), v(R.id.writing_premium_title),
        v(R.id.writing_premium_tv), v(R.id.writing_star_xp_icon), v(R.id.writing_thunderbolt_icon), v(R.id.writing_title),
        v(R.id.writing_user_score), v(R.id.writing_user_streak), v(R.id.writing_vertical_guideline)
    )
    /**
     * The holder's presenter is nullable, hence the !! wherever the listener is set or cleared.
     */
    private val holder = WritingPresenterHolder().apply {
        presenter = WritingPresenter(binding, activity, RaltefenRemoteSettings(td.b_2.a(), activity))
    }
    private val taps = mutableListOf<String>()

    /**
     * Each callback records a fixed label, or the script's label when a kana is selected, so a
     * test can compare the whole ordered list at once.
     */
    init {
        holder.presenter!!.setListener(object : HowToLearnListener {
            override fun onPremiumUnlocked() { taps += "unlocked" }
            override fun onPremiumLocked() { taps += "locked" }
            override fun onPremiumClick() { taps += "premium" }
            override fun onHowToLearnClick() { taps += "howToLearn" }
            override fun onKanaSelected(script: Script) { taps += script.label }
        })
    }

    @Test
    fun showsTheKanaEntriesAndTheBannerOnlyToFreeUsers() {
        // Both titles are checked before any user change is passed to the holder.
        assertEquals(activity.getString(R.string.select_kana_hiragana_title), v<android.widget.TextView>(R.id.writing_hiragana_title_tv).text.toString())
        assertEquals(activity.getString(R.string.select_kana_katakana_title), v<android.widget.TextView>(R.id.writing_katakana_title_tv).text.toString())
        // A free subscription status shows the banner and its icon. An active one hides both with
        // GONE.
        holder.onUserChanged(SharedUser("u1", allLanguagesSubStatus = "free"))
        assertEquals(View.VISIBLE, v<View>(R.id.writing_premium_holder).visibility)
        assertEquals(View.VISIBLE, v<View>(R.id.writing_premium_icon).visibility)
        holder.onUserChanged(SharedUser("u1", allLanguagesSubStatus = "active"))
        assertEquals(View.GONE, v<View>(R.id.writing_premium_holder).visibility)
        assertEquals(View.GONE, v<View>(R.id.writing_premium_icon).visibility)
    }

    @Test
    fun tapsReachTheListenerUntilItIsCleared() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // clicks within 600 ms of the clock's start are taken as repeats
        // One click per view in this order. The two kana holders give their script labels, the
        // how-to-learn and premium holders give their own labels, and the icon reports locked.
        for (id in listOf(R.id.writing_hiragana_holder, R.id.writing_katakana_holder, R.id.writing_how_to_learn_holder,
                R.id.writing_premium_holder, R.id.writing_premium_icon)) v<View>(id).performClick()
        // the default plan limits lessons, so the premium icon offers the subscription
        assertEquals(listOf("hiragana", "katakana", "howToLearn", "premium", "locked"), taps)
        // After clearListener a further click adds nothing, so the list stays at five entries.
        holder.presenter!!.clearListener()
        v<View>(R.id.writing_hiragana_holder).performClick()
        assertEquals(5, taps.size)
    }
}
