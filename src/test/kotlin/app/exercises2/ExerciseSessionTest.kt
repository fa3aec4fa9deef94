/*
 * Checks ExerciseMapper against a session fetched through ExerciseBackend. The @Before method
 * stores Japanese as the target language and en-GB as the support language in AppPreferences. The
 * test then fetches the session with the same support language and builds the mapper on those
 * preferences, so that setup has to run first. The session's current and next exercise lists are
 * mapped separately into ExerciseCard subclasses. The assertions check the kind and order of the
 * cards, then the fields of the first quiz card, the explanation and the fill-the-gap card.
 */
package app.exercises2

import android.app.Application
import app.content.ExerciseCard
import app.exercise.ExerciseBackend
import app.lesson.text.AppPreferences
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A session fetched from the backend stand-in (GET session/{language}) maps to the cards the session screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExerciseSessionTest {
    private lateinit var prefs: AppPreferences

    @Before
    fun japaneseInEnglish() {
        // Called before AppPreferences.getInstance, as every test here that uses AppPreferences
        // does.
        AndroidKeyStoreForTests.install()
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        // The target language is written under a literal key and the support language under the
        // AppPreferences constant, and the fetch below passes the same two languages.
        prefs.putString("CURRENT_TARGET_LANGUAGE", "japanese")
        prefs.putString(AppPreferences.CURRENT_SUPPORT_LANGUAGE, "en-GB")
    }

    @Test
    fun eachExerciseBecomesTheCardOfItsConceptExerciseAndSubType() {
        val session = ExerciseBackend.api().getExercisesContent("japanese", mapOf("support_language" to "en-GB")).blockingGet()
        val mapper = ExerciseMapper(prefs)

        // exercises_content is nullable, so map receives a possibly null list; the expected list
        // fixes both the class and the position of each card.
        val current = mapper.map(session.exercises_content?.current)
        assertEquals(
            listOf(
                ExerciseCard.Quiz.TextQuestion.TargetToTranslation::class,
                ExerciseCard.Quiz.TextQuestion.TranslationToTarget::class,
                ExerciseCard.Quiz.AudioQuestion.AudioToTarget::class,
                // a new grammar exercise is preceded by its explanation
                ExerciseCard.Explanation::class,
                ExerciseCard.Question.FillTheGap::class,
            ),
            current.map { it::class },
        )
        // The same mapper instance maps the next list, with the same preferences.
        val next = mapper.map(session.exercises_content?.next)
        assertEquals(
            listOf(
                ExerciseCard.Quiz.AudioQuestion.TargetToAudio::class,
                ExerciseCard.Quiz.DictionaryFillTheGap::class,
                ExerciseCard.Question.SentenceBuilder::class,
            ),
            next.map { it::class },
        )

        val cat = current[0] as ExerciseCard.Quiz.TextQuestion.TargetToTranslation
        assertEquals("vocab_neko", cat.conceptId)
        // The options are compared as a set, so their order is not fixed here, while single()
        // requires exactly one option marked correct and throws otherwise.
        assertEquals(setOf("cat", "dog", "water", "bread"), cat.options!!.map { it.text }.toSet())
        assertEquals("cat", cat.options!!.single { it.isCorrectAnswer }.text)
        assertEquals("ねこ", cat.dictionary!!.hiraganaKatakana)

        // Indexes 3 and 4 rely on the order asserted above, with the Explanation directly before
        // its FillTheGap.
        val explanation = current[3] as ExerciseCard.Explanation
        assertEquals("Put です after a noun to say what something is.", explanation.subTitleText)
        val gap = current[4] as ExerciseCard.Question.FillTheGap
        assertEquals("X は Y です", gap.card!!.titleText)
        assertEquals(
            setOf("section_title", "grammar_pattern", "example_block", "table"),
            gap.card!!.contents!!.map { it.contentType }.toSet(),
        )
        // single() requires exactly one component flagged is_gap, and that gap holds the word the
        // explanation's subtitle teaches.
        assertTrue(gap.components!!.single { it.is_gap }.text == "です")
    }
}
