/*
 * Exercises SkillExerciseRepositoryImpl over an in-memory Room SkillExerciseDb. The asset is
 * parsed into SkillExercise rows, which are inserted, then updated through the repository and read
 * back. Each test gets a fresh database, because the fields are initialised per test instance, and
 * close releases the database after each test.
 */
package app.garrenix

import android.app.Application
import androidx.room.Room
import com.raltefen.kaizenlanguages.data.db.writing.SkillExerciseDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The writing exercises come from the skill_exercises asset; finished ones and the kana practice are never rewritten. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkillExerciseRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets blockingAwait and blockingGet run the DAO calls on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, SkillExerciseDb::class.java).allowMainThreadQueries().build()
    private val repository = SkillExerciseRepositoryImpl(db.getGarreNixDao(), context)

    @After
    fun close() = db.close()

    @Test
    fun exercisesAreReadFromTheAsset() {
        val exercises = repository.readExercisesFromAssets()
        assertEquals(listOf("hiragana_practice", "katakana_practice", "hiragana_vowels", "katakana_vowels"), exercises.map { it.skillExerciseId })
        // The third exercise's fields are checked in order: number, type, English title,
        // description, target language and completion flag.
        assertEquals(listOf(3, "hiragana", "Vowels", "Write the five vowels", "japanese", 0),
            exercises[2].let { listOf(it.garreNixNumber, it.skillExerciseType, it.skillExerciseTitleEnGb, it.skillExerciseDescription, it.skillExerciseTargetLanguage, it.isCompleted) })
    }

    @Test
    fun onlyUnfinishedExercisesOtherThanThePracticeAreUpdated() {
        val exercises = repository.readExercisesFromAssets()
        repository.insertGarreNix(exercises).blockingAwait()
        val vowels = exercises[2]

        // Three updates run in order: the unfinished vowels, the hiragana practice, then the
        // vowels again marked completed. Only the first is stored, because the practice is skipped
        // and so is an update that arrives marked completed.
        repository.updateGarreNix(vowels.copy(skillExerciseTitleEnGb = "The vowels")).blockingAwait()
        repository.updateGarreNix(exercises.first().copy(skillExerciseTitleEnGb = "Changed")).blockingAwait()
        repository.updateGarreNix(vowels.copy(skillExerciseTitleEnGb = "Again", isCompleted = 1)).blockingAwait()

        val stored = repository.getSingleGarreNix().blockingGet().associateBy { it.skillExerciseId }
        assertEquals("The vowels", stored.getValue("hiragana_vowels").skillExerciseTitleEnGb)
        // The practice keeps the title read from the asset, and the completed update did not
        // overwrite the vowels title.
        assertEquals("Hiragana practice", stored.getValue("hiragana_practice").skillExerciseTitleEnGb)
    }
}
