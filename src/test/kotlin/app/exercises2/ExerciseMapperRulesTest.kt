/*
 * Checks ExerciseMapper on exercises parsed from JSON by Gson and on a progress response built by
 * hand, after setting Japanese as target and en-GB as support language. The rules covered: an
 * unknown exercise kind fails the whole batch, a new grammar exercise is preceded by an
 * explanation in the current support language, and a level pools words and grammar into one
 * percentage.
 */
package app.exercises2

import android.app.Application
import app.conjugation.CurrentExerciseLevel
import app.conjugation.ExerciseProgress
import app.conjugation.ExercisesProgressResponse
import app.conjugation.Grammar
import app.conjugation.Word
import app.lesson.text.AppPreferences
import com.google.gson.Gson
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.R
import app.conjugation.Exercise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.ListUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExerciseMapperRulesTest {
    private lateinit var prefs: AppPreferences
    private lateinit var mapper: ExerciseMapper

    @Before
    fun japanese() {
        AndroidKeyStoreForTests.install()
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        prefs.putString("CURRENT_TARGET_LANGUAGE", "japanese")
        prefs.putString(AppPreferences.CURRENT_SUPPORT_LANGUAGE, "en-GB")
        mapper = ExerciseMapper(prefs)
    }

    /**
     * Fields absent from the JSON stay null or default in the parsed Exercise.
     */
    private fun exercise(json: String) = Gson().fromJson(json, Exercise::class.java)

    @Test
    fun anExerciseOfUnknownTypeFailsTheBatch() {
        val known = """{"concept_id":"a","concept_type":"vocabulary","exercise_type":"flashcards","exercise_sub_type":"target_to_translation","level":"N5"}"""
        val unknown = """{"concept_id":"b","concept_type":"vocabulary","exercise_type":"flashcards","exercise_sub_type":"sideways","level":"N5"}"""
        assertEquals(1, mapper.map(listOf(exercise(known))).size)
        // One unknown sub-type among known ones throws rather than being dropped: the batch maps
        // whole or not at all.
        assertThrows(IllegalStateException::class.java) { mapper.map(listOf(exercise(known), exercise(unknown))) }
        // null maps to an empty list, not an error.
        assertEquals(0, mapper.map(null).size)
    }

    @Test
    fun aGrammarExerciseSeenBeforeHasNoExplanationAndTheExplanationFollowsTheSupportLanguage() {
        // %s is filled in by format with the is_new value.
        val grammar = """{"concept_id":"g","concept_type":"grammar","exercise_type":"sentence_builder","level":"N5","is_new":%s,
            "content":{"explanation":{"explanation":{"en-GB":{"text":"english"},"es-ES":{"text":"castellano"},"es-MX":{"text":"mexicano"}}}}}"""
        assertEquals(1, mapper.map(listOf(exercise(grammar.format("false")))).size)
        // Changed after the mapper was built, so the mapper must read the support language each
        // time it maps.
        prefs.putString(AppPreferences.CURRENT_SUPPORT_LANGUAGE, "es-MX")
        val cards = mapper.map(listOf(exercise(grammar.format("true"))))
        // es-MX picks mexicano over castellano, so the full code is matched, not just its
        // language.
        assertEquals("mexicano", (cards[0] as app.content.ExerciseCard.Explanation).subTitleText)
    }

    @Test
    fun aLevelsProgressPoolsWordsAndGrammarAndNamesItsCourseLevelIcon() {
        val response = ExercisesProgressResponse(
            "success", "japanese", null, "N5", CurrentExerciseLevel("Beginner", "N5"),
            listOf(
                ExerciseProgress("Beginner", "N5", 1, Word(3, 10), Grammar(1, 10)),
                ExerciseProgress("Elementary", "N4", 2, Word(0, 0), Grammar(0, 0)),
                ExerciseProgress("Other", "X1", 3, Word(1, 1), Grammar(0, 1)),
            ),
            4, 1,
        )
        // N4's 0 of 0 items gives 0 rather than a division error; X1's 1 of 2 gives 50.
        val levels = mapper.map(response)
        // 3 of 10 words and 1 of 10 grammar items: 4 of 20, not the mean of 30% and 10%
        assertEquals(listOf(20, 0, 50), levels.map { it.percentageProgress })
        assertEquals(R.drawable.japanese_n5, levels[0].flag)
        // X1 is no level the app knows, so it gets no icon.
        assertNull(levels[2].flag)
        assertEquals(listOf(20, 0, 50), mapper.mapToEntity(response).map { it.percentageProgress })
    }

    @Test
    fun arrangedOptionsAreTheSameOptionsInSomeOrder() {
        val options = (1..20).toList()
        val seen = (1..10).map { ListUtils.arrange(options) }
        // Ten arrangements of 1..20 must each sort back to the input, so nothing is lost or
        // repeated, and at least one must differ, so returning the input unchanged fails.
        seen.forEach { assertEquals(options, it.sorted()) }
        assertEquals(true, seen.any { it != options })
    }
}
