/*
 * Posts results with the ExerciseBackend client and reads them back through getExercisesProgress,
 * checking which answers count as completed and which only as encountered. Every call blocks, and
 * progress is read for the language in the request path.
 */
package app.exercise

import android.app.Application
import app.conjugation.ExerciseSessionResultBody
import app.conjugation.SessionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A batch's results posted with ExerciseApi reach the backend stand-in and count towards progress/{language}. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionResultsTest {
    private val api = ExerciseBackend.api()

    /**
     * next asks for a following batch; next_batch_number is 1 in every body.
     */
    private fun body(results: List<SessionResult>, next: Boolean) = ExerciseSessionResultBody(
        null, "en-GB", results, results.size, "development", "production", "japanese", "1000", "android",
        include_next_exercises = next, next_batch_number = 1,
    )

    private fun levels(language: String) = api.getExercisesProgress(language, emptyMap()).blockingGet()

    @Test
    fun correctAnswersCompleteTheirConceptsAndEveryAnswerIsEncountered() {
        val results = listOf(
            SessionResult("vocab_neko", true, 0, 0, "flashcards", "target_to_translation"),
            SessionResult("vocab_inu", false, 1, 2, "flashcards", "translation_to_target"),
            SessionResult("grammar_desu", true, 1, 1, "fill_the_gap", null),
        )
        val reply = api.sendExerciseSessionResult("spanish", body(results, next = true)).blockingGet()
        assertEquals("success", reply.status)
        assertNotNull(reply.exercises_content?.next)

        // Of the three results vocab_neko and grammar_desu are correct and vocab_inu wrong, so N5
        // has one completed word and one completed grammar item, while two words and one grammar
        // item are encountered.
        val progress = levels("spanish")
        val beginner = progress.levelProgress.first { it.level == "N5" }
        assertEquals(1, beginner.words.completed)
        assertEquals(1, beginner.grammar.completed)
        assertEquals(2, progress.wordsEncountered)
        assertEquals(1, progress.grammarEncountered)
        // Nothing went to english, so its count stays 0: progress is kept apart per language.
        assertEquals(0, levels("english").wordsEncountered)
    }

    @Test
    fun anUnfinishedSessionsResultsAskForNoNextBatch() {
        val results = listOf(SessionResult("vocab_mizu", false, 0, 1, "listening", "audio_to_target"))
        val reply = api.sendIncompleteExerciseSessionResult("japanese", body(results, next = false)).blockingGet()
        assertEquals("success", reply.status)
        // With include_next_exercises false the reply has no exercises_content at all, not an
        // empty one.
        assertNull(api.sendExerciseSessionResult("japanese", body(results, next = false)).blockingGet().exercises_content)
        // vocab_mizu was wrong in both posts, so no word is completed.
        assertEquals(0, levels("japanese").levelProgress.first().words.completed)
    }
}
