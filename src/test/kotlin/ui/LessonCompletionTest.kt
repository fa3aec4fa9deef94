/*
 * Runs the lesson completion screen inside the whole app and checks what it shows, saves, posts
 * and starts next. It is opened with the intents built by a chat's end, an exercise session's end
 * and kana writing. finish opens the screen, shows its window and settles the app, and chatEnd
 * builds the chat intent with fixed chat data. learnerProgress and plan change the learner's
 * progress and the remote freemium mode before the screen opens. Started activities come back from
 * Robolectric's shadow application with the latest started first, and backend posts come from
 * posted(path).
 */
package ui

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.conjugation.SessionResult
import app.constants.AppConstants
import app.di.AppComponent
import app.exercise.ExerciseBackend
import app.lesson.LessonDto
import app.lesson.TutorItem
import app.lesson2.ChatLessonData
import app.lessons.LessonsAdapter
import app.lessons.LessonsFragment
import backend.Backend
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.RaltefenApplication
import com.raltefen.kaizenlanguages.ui.ad.controller.GoAdFreeActivity
import com.raltefen.kaizenlanguages.ui.ad.controller.RaltefenAdActivity
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity
import com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import feedback2.FeedbackFragment
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pk.RaltefenRemoteSettings
import progress.UserProgress
import tracking.ExerciseProgressTracker

/** The screen that ends a lesson: it counts the lesson's points up, saves the lesson and goes back. */
@RunWith(AppRunner::class)
class LessonCompletionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the component of the application running the current test; it
     * gives the preferences, repositories and remote settings used below.
     */
    private val component get() = (app as RaltefenApplication).appComponent as AppComponent

    @Test
    fun `a finished chat lesson counts its points up, is saved, and continuing returns to the lessons tab`() {
        AppStart.signInReturningLearner("completion@example.com")
        val main = AppStart.launch() as MainActivity
        // The tapped lesson supplies a real lesson id and tutor for the completion intent.
        val lesson = tapFirstLesson(main)
        // The lesson id is lowercased as the chat's end passes it; the same lowercased id appears
        // in the posted path below.
        val completion = finish(chatEnd(lesson.lessonId.lowercase(), lesson.tutorId))
        assertEquals("10", text(completion, R.id.completion_gained_value))
        // the three daily reminders, and the rating card for a learner the backend may ask
        assertEquals(3, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        assertEquals(View.VISIBLE, completion.findViewById<View>(R.id.completion_review).visibility)
        // today's circle holds the day's share of the goal (10 of 20 points); then the panel asks how the lesson was
        val today = completion.findViewById<View>(R.id.completion_progress_1).findViewById<ProgressBar>(R.id.completion_progress)
        // 10 of a 20-point goal is half, which the bar reads as 50.
        assertEquals(50, today.progress)
        assertEquals(View.VISIBLE, completion.findViewById<View>(R.id.lesson_feedback).visibility)
        // The panel's showing is recorded in LESSON_FEEDBACK_SEEN; the ads test sets this flag
        // itself beforehand.
        assertTrue(component.preferences().getBoolean("LESSON_FEEDBACK_SEEN", false))

        // The feedback is answered before continue, and continue starts MainActivity.
        completion.findViewById<View>(R.id.feedback_right_button).performClick()
        completion.findViewById<View>(R.id.continue_btn).performClick()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        val lessonId = lesson.lessonId.lowercase()
        // Exactly one post for this lesson, under the language, the tutor and the lowercased id.
        assertEquals(1, Backend.start().posted("lessons/japanese/${lesson.tutorId}/$lessonId").size)
        // A new main activity built from the intent that continue started must list the lesson as
        // completed (1).
        val lessons = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        AppStart.settle()
        val row = (lessonsList(lessons).adapter as LessonsAdapter).items
            .first { it is TutorItem.TutorLesson && it.lessonId == lesson.lessonId } as TutorItem.TutorLesson
        assertEquals(1, row.isCompleted)
    }

    @Test
    fun `a good rating opens Play's review, and the lesson that uses up the day's free lessons leads to the free lessons screen`() {
        AppStart.signInReturningLearner("limit@example.com")
        // The progress is dated now, so the count of 1 holds for today. This lesson makes it 2,
        // which matches the default free lesson limit of 2.
        val now = component.dateFormatter().currentDateTime()
        learnerProgress { it.copy(todayCompletionCount = 1, lastUpdated = now) }
        val completion = finish(chatEnd("2_greetings", "hana"))
        val review = completion.findViewById<View>(R.id.completion_review)
        // Five stars is a good rating; once the button is clicked, the review card hides.
        review.findViewById<RatingBar>(R.id.review_rating_bar).rating = 5f
        review.findViewById<View>(R.id.leave_review_button).performClick()
        AppStart.settle(3)
        assertEquals(View.GONE, review.visibility)
        // the free lessons screen over the lessons (the latest started first)
        val limit = shadowOf(app).nextStartedActivity
        assertEquals(FreeDailyLessonsActivity::class.java.name, limit.component!!.className)
        // The progress handed to the free lessons screen already counts this lesson.
        assertEquals(2, limit.getParcelableExtra<UserProgress>("USER_PROGRESS")!!.todayCompletionCount)
        // Read after the free lessons screen, since the latest started activity comes out first.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a low rating opens the feedback sheet, whose post carries the stars`() {
        AppStart.signInReturningLearner("low@example.com")
        val completion = finish(chatEnd("2_greetings", "hana"))
        val review = completion.findViewById<View>(R.id.completion_review)
        // Two stars counts as low, so the button opens the feedback sheet and not the store
        // review.
        review.findViewById<RatingBar>(R.id.review_rating_bar).rating = 2f
        review.findViewById<View>(R.id.leave_review_button).performClick()
        AppStart.settle(1)
        val sheet = (completion.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_RALTEFEN_FEEDBACK") as FeedbackFragment).requireView()
        sheet.findViewById<EditText>(R.id.raltefen_feedback_edt).setText("Too fast for me")
        sheet.findViewById<View>(R.id.raltefen_send_feedback_button).performClick()
        // Waits until the post is recorded rather than for a fixed number of rounds.
        AppStart.settleUntil { Backend.start().posted("feedback/app").isNotEmpty() }
        val feedback = Backend.start().posted("feedback/app").last().asJsonObject
        // The stars arrive as the string 2.
        assertEquals("2", feedback.get("star_rating").asString)
        assertEquals("Too fast for me", feedback.get("text_feedback").asString)
    }

    @Test
    fun `a chat lesson left before its own question is asked about on the main screen, whose answer is posted`() {
        AppStart.signInReturningLearner("asked@example.com")
        val lesson = tapFirstLesson(AppStart.launch() as MainActivity)
        // Built directly, without finish: its window is never shown, and back is pressed right
        // after setup.
        val completion = Robolectric.buildActivity(LessonCompletionActivity::class.java,
            chatEnd(lesson.lessonId.lowercase(), lesson.tutorId)).setup().get()
        AppStart.settle(1)
        // Leaving by back before the lesson's own question starts MainActivity with the lesson in
        // CHAT_LESSON.
        completion.onBackPressed()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(lesson.lessonId, back.getParcelableExtra<LessonDto>("CHAT_LESSON")!!.lessonId)
        val main = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        AppStart.settle()
        // The main screen asks in a snackbar; its action button posts just_right as the answer.
        assertEquals(app.getString(R.string.placement_lesson_feedback_title), text(main, com.google.android.material.R.id.snackbar_text))
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        AppStart.settleUntil { Backend.start().posted("feedback/placement").isNotEmpty() }
        assertEquals("just_right", Backend.start().posted("feedback/placement").last().asJsonObject.get("selected_response").asString)
    }

    @Test
    fun `a free learner with ads sees an ad after a lesson and after an exercise session, which with no ad loaded go on at once`() {
        AppStart.signInReturningLearner("ads@example.com")
        // Switches the freemium mode to in_app_ads before the lesson ends.
        plan("in_app_ads")
        // The feedback flag is set beforehand here, whereas in the first test the screen sets it.
        component.preferences().putBoolean("LESSON_FEEDBACK_SEEN", true)
        // a lesson: once its summary is over, the lessons with the lesson's ad over them
        val completion = finish(chatEnd("3_travel", "hana"))
        // Once its summary is over, the screen finishes by itself.
        assertTrue(completion.isFinishing)
        // the ad over the lessons (the latest started first)
        val ad = shadowOf(app).nextStartedActivity
        assertEquals(RaltefenAdActivity::class.java.name, ad.component!!.className)
        assertEquals("lessons", ad.getStringExtra("SECTION"))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // With no ad loaded, the ad screen finishes as soon as it is set up and starts nothing
        // further.
        assertTrue(Robolectric.buildActivity(RaltefenAdActivity::class.java, ad).setup().get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        // an exercise session closed with points: its completion, with the session's ad and the ad-free offer over it
        val main = AppStart.launch() as MainActivity
        // The begin button starts the session; its intent is taken from the main activity's shadow
        // to build the session.
        AppStart.exercisesTab(main).findViewById<View>(R.id.exercises_begin_btn).performClick()
        val session = Robolectric.buildActivity(ExercisesSessionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppStart.settle(3)
        // One right answer gives the session points, so closing it leads to a completion.
        ExerciseProgressTracker.answered(true)
        session.findViewById<View>(R.id.exercises_session_close).performClick()
        // Three starts, read latest first: the session's ad, the ad-free offer, then the
        // completion.
        assertEquals("exercises", shadowOf(app).nextStartedActivity.getStringExtra("SECTION"))
        assertEquals(GoAdFreeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(LessonCompletionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `an exercise session's completion counts its points, words and grammar up and keeps the completions it counted`() {
        AppStart.signInReturningLearner("exercises@example.com")
        // the session's answers, as the backend counts them into the learner's words and grammar
        val results = listOf(SessionResult("vocab_neko", true, 0, 0, "flashcards", "target_to_translation"),
            SessionResult("grammar_desu", true, 1, 1, "fill_the_gap", null))
        // The answers are sent to the exercise backend first, so the profile fetched below already
        // counts the word and the grammar point.
        ExerciseBackend.send(component.exerciseApiProvider.get(), "japanese", results)
        val now = component.dateFormatter().currentDateTime()
        // One completion today, dated now, before the screen opens.
        learnerProgress { it.copy(todayCompletionCount = 1, lastUpdated = now) }
        // the word and the grammar point the session completed, as its answers counted them
        ExerciseProgressTracker.reset()
        // These counts are process-wide values set directly, the way the session leaves them.
        AppConstants.wordsCount = 1
        AppConstants.grammarCount = 1
        // as the session's end builds it, for a free learner whose batches were counted already
        val completion = finish(LessonCompletionActivity.newIntent(app, "ExercisesSession", null, null, false, 100, true))
        AppStart.settle(5) // the words' and grammar's count-ups come after the points' and the streak's
        assertEquals("100", text(completion, R.id.completion_gained_value))
        val words = completion.findViewById<View>(R.id.flow)
        // both counts ran: their "+n" labels went once they were counted up to the learner's totals
        val progress = component.exercisesRepositoryProvider.get().fetchProfile().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("${progress.wordsCompleted} / ${progress.wordsTotal}", text(words, R.id.exercises_completion_words_completed))
        assertEquals("${progress.grammarCompleted} / ${progress.grammarTotal}", text(words, R.id.exercises_completion_grammar_completed))
        assertEquals(View.GONE, words.findViewById<View>(R.id.exercises_completion_words_progress).visibility)
        assertEquals(View.GONE, words.findViewById<View>(R.id.exercises_completion_grammar_progress).visibility)
        val learner = component.userProgressRepositoryProvider.get().getUserProgress().subscribeOn(Schedulers.io()).blockingGet()
        // a whole lesson's worth of points (perfect_score), but the session counted its completions itself
        assertEquals(1, learner.todayCompletionCount)
        // The session's 100 points went into today's score.
        assertEquals(100, learner.todayScore)
        // the summary over, the screen goes back to the lessons
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a finished kana set is marked completed in the writing tab's list`() {
        AppStart.signInReturningLearner("kana@example.com")
        val skills = component.skillExerciseRepositoryProvider.get()
        // The kana sets are seeded first, so hiragana_vowels exists and starts out not completed.
        skills.seedGarreNix().subscribeOn(Schedulers.io()).blockingAwait()
        // A local function, so each call reads the set from the database again and sees the state
        // after finish.
        fun set() = skills.getSingleGarreNix().subscribeOn(Schedulers.io()).blockingGet().first { it.skillExerciseId == "hiragana_vowels" }
        assertEquals(0, set().isCompleted)
        finish(LessonCompletionActivity.createIntent(app, "KanaWritingActivity", set(), "KanaWritingActivity"))
        // Finishing the completion for the kana writing origin marks the set completed (1).
        assertEquals(1, set().isCompleted)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Opens the completion screen and lets its count-ups and their follow-ups run. Its window is shown as the window
     * manager shows it once it is on screen (Robolectric's window session leaves it hidden): the fireworks, a Lottie
     * animation, play only while shown.
     */
    private fun finish(intent: Intent): LessonCompletionActivity {
        val completion = Robolectric.buildActivity(LessonCompletionActivity::class.java, intent).setup().get()
        AppStart.show(completion)
        // Twenty settle rounds let the count-ups and everything chained after them run through.
        AppStart.settle(20)
        return completion
    }

    /**
     * Searches the decor view, so views in any of the activity's panels are found.
     */
    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The learner's progress as the backend and the app hold it, changed. */
    private fun learnerProgress(change: (UserProgress) -> UserProgress) {
        val repository = component.userProgressRepositoryProvider.get()
        // Reads the current progress, applies change and writes the result back, blocking on io so
        // the write is over before the test goes on.
        repository.updateUserProgress(change(repository.getUserProgress().subscribeOn(Schedulers.io()).blockingGet()))
            .subscribeOn(Schedulers.io()).blockingGet()
    }

    /** The plan that the remote config names (freemium_mode), as its console would set it. */
    private fun plan(mode: String) {
        val settings = component.getRemoteConfigManager()
        // The defaults map is private and is read by reflection, so only the freemium mode changes
        // and every other default stays.
        @Suppress("UNCHECKED_CAST")
        val defaults = RaltefenRemoteSettings::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(settings) as Map<String, Any>
        // With no fetched config, the new default is the value the settings read for
        // freemium_mode.
        settings.remoteConfig.setDefaultsAsync(defaults + (RaltefenRemoteSettings.FREEMIUM_MODE to mode))
    }

    /** A lesson tap on the lessons tab opens the chat with that lesson. */
    private fun tapFirstLesson(main: MainActivity): LessonDto {
        val list = lessonsList(main)
        // The list mixes row types; the first row whose type is 0 is tapped, and that row must be
        // laid out to have a view holder.
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 0 }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The tap starts the chat, and the lesson returned is the one in that intent's
        // CHAT_LESSON.
        return shadowOf(app).nextStartedActivity.getParcelableExtra("CHAT_LESSON")!!
    }

    /** The completion screen's intent as the chat's end builds it (ChatActivity.onLessonCompleted). */
    private fun chatEnd(lessonId: String, tutorId: String) = LessonCompletionActivity.newIntent(app, "ChatActivity", lessonId,
        tutorId, "ChatActivity", ChatLessonData("channel-1", null, "1000", "61000", "ChatActivity", 2, 3, 5, 1, 0, 1, 0, 0, 1, 0, 0))

    /**
     * The list lives in the fragment hosted in main_nav_host, so it is found only while the
     * lessons fragment is the one shown there.
     */
    private fun lessonsList(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as LessonsFragment).requireView()
            .findViewById<RecyclerView>(R.id.tutors_rv)
}
