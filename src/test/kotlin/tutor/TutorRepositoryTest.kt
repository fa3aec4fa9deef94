/*
 * Checks that the tutor repository picks its tutors from the course's CSV by the target language
 * variant stored in the preferences. It also checks that inserting them into an in-memory tutors
 * database and reading them back gives the same list. setUp installs the test key store before the
 * preferences are opened and builds a fresh repository for each test. The variant is always
 * written before loadTutors is called.
 */
package tutor

import android.app.Application
import androidx.room.Room
import app.lesson.text.AppPreferences
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.data.db.TutorsDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Tutors come from the course's CSV under assets/tutors and are stored in tutors_db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the test reads the DAO with blockingGet on its own
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, TutorsDb::class.java).allowMainThreadQueries().build()
    private lateinit var prefs: AppPreferences
    private lateinit var repository: TutorRepository

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        prefs = AppPreferences.getInstance(context)
        repository = TutorRepository(context, db.getTutorDao(), prefs)
    }

    @After
    fun close() = db.close()

    @Test
    fun theCourseTutorsLoadAndAreStored() {
        prefs.putString("CURRENT_TARGET_LANGUAGE_VARIANT", "british")
        val tutors = repository.loadTutors().blockingGet()
        // The CSV order is kept: hannah comes first with order 1, then mark.
        assertEquals(listOf("hannah", "mark"), tutors.map { it.tutorId })
        val hannah = tutors.first()
        // Every column of a row is checked, including the language and variant read from the file.
        assertEquals(listOf(1, "Hannah", "Teacher", "London", "english", "british"),
            listOf(hannah.order, hannah.name, hannah.profession, hannah.location, hannah.targetLanguage, hannah.targetLanguageVariant))

        repository.insertTutors(tutors).blockingAwait()
        // Reading back by the language english must give the same list, in the same order, as was
        // inserted.
        assertEquals(tutors, db.getTutorDao().getTutors("english").blockingGet())
    }

    @Test
    fun eachSpanishVariantHasItsOwnTutors() {
        prefs.putString("CURRENT_TARGET_LANGUAGE_VARIANT", "castilian")
        // Changing the variant between calls is enough; the same repository loads the other
        // variant's tutors.
        assertEquals(listOf("carlos", "ana"), repository.loadTutors().blockingGet().map { it.tutorId })
        prefs.putString("CURRENT_TARGET_LANGUAGE_VARIANT", "mexican")
        assertEquals(listOf("miguel", "sofia"), repository.loadTutors().blockingGet().map { it.tutorId })
    }
}
