/*
 * Tests app.lessons3.LessonRepositoryImpl built over an in-memory Room LessonDb. The course is
 * chosen by writing the target language and variant to AppPreferences before a call. getLessons
 * groups the chosen course's lessons by tutor, while getGarreNix returns every bundled lesson.
 * getExerciseDetails records a finished lesson on the server, and the DAO is read after
 * clearUserData to see what the server reported. tearDown closes the database and signs out of
 * Firebase, so no user carries over to the next test.
 */
package app.lessons3

import android.app.Application
import androidx.room.Room
import api.LessonApi
import app.exercises2.LessonMapper
import app.lesson.TutorItem
import app.lesson.text.AppPreferences
import app.lesson2.ChatLessonData
import app.model.LocaleConfigurer
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.data.db.LessonDb
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pk.RaltefenRemoteSettings

/** The lessons repository loads the bundled lesson CSVs into lessons_db and syncs progress with the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the blocking RxJava calls reach the DAO on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LessonDb::class.java).allowMainThreadQueries().build()
    private val dao = db.getLessonDao()
    private lateinit var prefs: AppPreferences
    private lateinit var repository: LessonRepositoryImpl

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        prefs = AppPreferences.getInstance(context)
        // The inner app.lesson repository and the test share the same DAO, so rows written by the
        // repository are read directly below; the LocaleConfigurer is passed as a lambda that
        // builds a new instance on each call.
        repository = LessonRepositoryImpl(
            context,
            app.lesson.LessonRepositoryImpl(dao),
            LessonMapper(),
            BackendApis.create(context, R.string.backend_v2_base_url, LessonApi::class.java),
            prefs,
            dao,
            { LocaleConfigurer(context, prefs) },
            RaltefenRemoteSettings(td.b_2.a(), context),
        )
    }

    @After
    fun tearDown() {
        db.close()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * A null variant is stored as an empty string, because putString is given a non-null value.
     */
    private fun learn(language: String, variant: String?) {
        prefs.putString("CURRENT_TARGET_LANGUAGE", language)
        prefs.putString("CURRENT_TARGET_LANGUAGE_VARIANT", variant ?: "")
    }

    @Test
    fun lessonsLoadFromTheCsvAssetsGroupedByTutor() {
        learn("spanish", "mexican")
        val items = repository.getLessons().blockingGet()
        assertEquals(
            listOf("Miguel", "es-mx-001", "es-mx-002", "Sofia", "es-mx-003"),
            items.map { if (it is TutorItem.TutorHeader) it.tutorName else (it as TutorItem.TutorLesson).lessonId },
        )
        // the bundled lessons of every course are stored, so another course reads them from the database
        assertEquals(15, dao.getLessonsByLanguage("%", null).blockingGet().size)
    }

    @Test
    fun eachCourseCsvHasItsOwnColumnLayout() {
        // No course is chosen here, yet the map holds Japanese, British English and Castilian
        // Spanish lessons keyed by lesson id.
        val lessons = repository.getGarreNix().blockingGet().associateBy { it.lessonId }
        val japanese = lessons.getValue("ja-003")
        // Japanese has no variant, so targetLanguageVariant stays null.
        assertEquals(listOf("satoshi", 3, "Satoshi", "japanese", null, "chat"),
            listOf(japanese.tutorId, japanese.lessonNumber, japanese.tutorName, japanese.targetLanguage, japanese.targetLanguageVariant, japanese.lessonType))
        val british = lessons.getValue("en-gb-002")
        // The British English file carries Spanish titles and descriptions as well as a
        // lessonsLearned phrase.
        assertEquals(listOf("Hannah", "Presentaciones", "Di tu nombre", "british", "My name is", 0),
            listOf(british.tutorName, british.lessonTitleEsEs, british.lessonDescriptionEsMx, british.targetLanguageVariant, british.lessonsLearned, british.isCompleted))
        val castilian = lessons.getValue("es-es-003")
        assertEquals(listOf("Ana", "castilian", "Beginner"), listOf(castilian.tutorName, castilian.targetLanguageVariant, castilian.level))
    }

    @Test
    fun aLessonCompletedOnTheServerComesBackCompleted() {
        // A random address makes a new account in each run, so no earlier progress is found on the
        // server.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        learn("spanish", "mexican")
        repository.getLessons().blockingGet()
        // Only the reply status is asserted; the numeric chat statistics passed here are not
        // checked.
        val chat = ChatLessonData("channel-1", null, "1000", "2000", "LessonsFragment", 1, 2, 3, 0, 0, 1, 0, 0, 1, 0, 0)
        assertEquals("success", repository.getExerciseDetails("es-mx-002", "miguel", chat).blockingGet().status)

        // After clearUserData the DAO shows 1 for the lesson reported to the server and 0 for a
        // lesson never finished.
        repository.clearUserData().blockingAwait()

        assertEquals(1, dao.getLessonByLessonId("es-mx-002").blockingGet().isCompleted)
        assertEquals(0, dao.getLessonByLessonId("es-mx-001").blockingGet().isCompleted)
    }

    @Test
    fun aNullLessonIdFailsWithoutReadingTheDatabase() {
        // test() subscribes with a TestObserver, and single() requires exactly one error, whose
        // message names the method and the null argument.
        val error = repository.getLessonByLessonId(null).test().errors().single()
        assertEquals("getLessonByLessonId: lessonId is null", error.message)
    }
}
