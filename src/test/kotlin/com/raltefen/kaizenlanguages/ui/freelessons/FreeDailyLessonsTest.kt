/*
 * Checks the free-lesson limit from the main screen onward. A returning learner is signed in and
 * given two finished lessons for today. The test taps a lesson in the main list and follows the
 * started intent to the free-lessons screen. It then reads that screen's title and its countdown
 * to midnight, and checks that the subscribe button starts the payment screen. Each screen is
 * built by hand from the intent the previous one started, so every step depends on the one before
 * it.
 */
package com.raltefen.kaizenlanguages.ui.freelessons

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalTime
import kotlin.math.abs

/** A free learner who used today's free lessons is shown how long until new ones, and offered the paywall. */
@RunWith(AppRunner::class)
class FreeDailyLessonsTest {
    @Test
    fun `a used-up free learner's lesson tap shows the countdown to new free lessons`() {
        AppStart.signInReturningLearner("free-lessons@example.com")
        // The later assertions expect two finished lessons to use up today's free allowance; with
        // fewer, the title and timer checks below would not hold.
        AppStart.finishTodaysLessons(2)

        val main = AppStart.launch() as MainActivity
        val lessons = main.findViewById<RecyclerView>(R.id.tutors_rv)
        (0 until lessons.childCount).map { lessons.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FreeDailyLessonsActivity::class.java.name, intent.component!!.className)
        // Robolectric does not launch the started activity itself, so the screen is built from the
        // captured intent to keep its extras.
        val screen = Robolectric.buildActivity(FreeDailyLessonsActivity::class.java, intent).setup().get()
        AppStart.settle(3)

        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        assertEquals(screen.getString(R.string.free_daily_lesson_out_of_lesson_title), text(R.id.free_daily_lessons_title))
        val timer = screen.findViewById<TextView>(R.id.lesson_preview_subscribe_timer)
        assertEquals(View.VISIBLE, timer.visibility)
        // The timer must read as three colon-separated integers; toInt throws on any other text.
        // For example, "01:30:00" gives 1, 30, 0.
        val (hours, minutes, seconds) = text(R.id.lesson_preview_subscribe_timer).split(":").map { it.toInt() }
        // Seconds left until local midnight. At 22:30:00, toSecondOfDay is 81000, and 86400 −
        // 81000 = 5400, which matches a timer of 01:30:00.
        val untilMidnight = 24 * 3600 - LocalTime.now().toSecondOfDay()
        // The timer text is the failure message. Up to 59 seconds of difference is accepted,
        // because the screen computed its value a little before this line reads the clock.
        assertTrue(text(R.id.lesson_preview_subscribe_timer), abs(hours * 3600 + minutes * 60 + seconds - untilMidnight) < 60)

        screen.findViewById<View>(R.id.lesson_preview_subscribe_mbutton).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
