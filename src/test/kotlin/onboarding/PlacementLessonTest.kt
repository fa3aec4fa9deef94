/*
 * Checks, against an empty in-memory lesson database, that each Level2 placement choice previews
 * the expected lesson and tutor for the Mexican Spanish course. The lesson repository is built by
 * hand from the database's DAO, a backend API, the app preferences and the remote settings. The
 * test writes the target language and variant to the preferences, loads the lessons once, and then
 * asks for one preview per Level2 value.
 */
package onboarding

import android.app.Application
import androidx.room.Room
import api.LessonApi
import app.exercises2.LessonMapper
import app.lesson.text.AppPreferences
import app.lessons3.LessonRepositoryImpl
import app.model.LocaleConfigurer
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.data.db.LessonDb
import onboarding3.Level2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pk.RaltefenRemoteSettings

/** The placement choice previews the lesson that the placement lesson-id strings name for the course. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacementLessonTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the repository's blocking calls query Room on the test thread;
     * the database lives only in memory and is closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LessonDb::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun eachLevelPreviewsItsPlacementLesson() {
        AndroidKeyStoreForTests.install()
        val prefs = AppPreferences.getInstance(context)
        val dao = db.getLessonDao()
        val repository = LessonRepositoryImpl(
            context, app.lesson.LessonRepositoryImpl(dao), LessonMapper(),
            BackendApis.create(context, R.string.backend_v2_base_url, LessonApi::class.java),
            prefs, dao, { LocaleConfigurer(context, prefs) }, RaltefenRemoteSettings(td.b_2.a(), context),
        )
        // Both preference keys are written before anything is loaded, so the load and the previews
        // see this course.
        prefs.putString("CURRENT_TARGET_LANGUAGE", "spanish")
        prefs.putString("CURRENT_TARGET_LANGUAGE_VARIANT", "mexican")
        // Loads the lessons once and blocks until they are in, before any preview is asked for.
        repository.getLessons().blockingGet()

        // values() keeps declaration order, so the three previews line up with the expected lists
        // below: the first two levels give tutor miguel and the third gives sofia.
        val previews = Level2.values().map { repository.getPreviewUiData(it).blockingGet() }

        assertEquals(listOf("Lesson 1", "Lesson 2", "Lesson 3"), previews.map { it.title })
        assertEquals(listOf("miguel", "miguel", "sofia"), previews.map { it.tutors.key })
    }
}
