/*
 * Three tests that sign in, prepare state where needed, open the exercises tab, and check its
 * counts or which activity its buttons start. Started activities are read from
 * shadowOf(main).nextStartedActivity, which records an intent without running it. Only the
 * progress test builds that activity, so it can read its view model.
 */
package ui.exercises

import android.view.View
import android.widget.TextView
import app.conjugation.SessionResult
import app.di.AppComponent
import app.exercise.ExerciseBackend
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.exercises.exercisesprogress.ExercisesProgressActivity
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The exercises tab shows the learner's exercise progress as the backend counts it, and begins a session. */
@RunWith(AppRunner::class)
class ExercisesTabTest {
    @Test
    fun `the tab shows the progress from the backend and its begin button starts an exercises session`() {
        AppStart.signInReturningLearner("exercises@example.com")
        val component = (RuntimeEnvironment.getApplication() as RaltefenApplication).appComponent as AppComponent
        // an earlier session: one word answered right, one grammar point answered wrong
        val results = listOf(
            SessionResult("vocab_neko", true, 0, 0, "flashcards", "target_to_translation"),
            SessionResult("grammar_desu", false, 1, 1, "fill_the_gap", null),
        )
        // One word and one grammar point are met, so each count below reads 1, even though the
        // grammar point was answered wrong.
        ExerciseBackend.send(component.exerciseApiProvider.get(), "japanese", results)

        val main = AppStart.launch() as MainActivity
        val tab = AppStart.exercisesTab(main)
        fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()
        assertEquals("1", text(R.id.exercises_words_count))
        assertEquals("1", text(R.id.exercises_grammar_count))
        // The level text is the string resource formatted with N5 and Beginner, so it follows the
        // resource's wording.
        assertEquals(main.getString(R.string.exercises_progress_level, "N5", "Beginner"), text(R.id.exercises_level))

        tab.findViewById<View>(R.id.exercises_begin_btn).performClick()
        // Only the started class is checked; the session itself is not built here.
        assertEquals(ExercisesSessionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun `my progress opens the exercise progress of each level`() {
        AppStart.signInReturningLearner("exercises-progress@example.com")
        val main = AppStart.launch() as MainActivity
        val tab = AppStart.exercisesTab(main)
        tab.findViewById<View>(R.id.exercises_progress_holder).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ExercisesProgressActivity::class.java.name, intent.component!!.className)
        // The recorded intent is passed to the activity, so it starts with the extras the tab put
        // in.
        val progress = Robolectric.buildActivity(ExercisesProgressActivity::class.java, intent).setup().get()
        AppStart.settle()
        // The view model's live value is read right after settle. It is null until the load has
        // posted, which makes !! fail.
        assertEquals(listOf("Beginner", "Intermediate"), progress.viewModel.lessonsLive.value!!.map { it.levelName })
    }

    @Test
    fun `a free learner who used today's free lessons is offered the free-lesson limit instead`() {
        AppStart.signInReturningLearner("exercises-limit@example.com")
        AppStart.finishTodaysLessons(2)

        val main = AppStart.launch() as MainActivity
        val tab = AppStart.exercisesTab(main)
        // After finishTodaysLessons(2), the same begin button must start FreeDailyLessonsActivity
        // rather than a session.
        tab.findViewById<View>(R.id.exercises_begin_btn).performClick()
        assertEquals(FreeDailyLessonsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
