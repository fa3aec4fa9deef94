/*
 * Checks each Room database of the app in memory. Every test opens a fresh database through open,
 * which records it so that the After method closes them all, and then drives its DAO or a
 * repository over it. Results are read by blocking on their RxJava streams. error turns a Single
 * that is expected to fail into its one error, which shows that an empty lookup fails with
 * EmptyResultSetException. Main-thread queries are allowed so that the DAOs' synchronous calls run
 * on the test thread.
 */
package com.raltefen.kaizenlanguages.data.db

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import androidx.room.RoomDatabase
import app.exercises.ExerciseSessionResult
import app.exercises.ExercisesProgressEntity
import app.lesson.Lesson
import app.lesson.LessonRepositoryImpl
import app.productinfo.ProductInfoEntity
import app.productinfo.ProductInfoRepository
import app.tutor.Tutor
import app.tutor.TutorRepositoryImpl
import app.writing.skill.SkillExercise
import com.raltefen.kaizenlanguages.data.db.exercises.ExerciseSessionDb
import com.raltefen.kaizenlanguages.data.db.exercises.ExercisesProgressDb
import com.raltefen.kaizenlanguages.data.db.writing.SkillExerciseDb
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import progress.UserProgress

/** Each database opens through its hand-written *_Impl and its DAO keeps and finds what it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDatabasesTest {
    /**
     * Every database that open has built, closed together after each test.
     */
    private val opened = mutableListOf<RoomDatabase>()

    /**
     * An in-memory database keeps no file, so each open starts with empty tables.
     */
    private fun <T : RoomDatabase> open(type: Class<T>): T =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), type).allowMainThreadQueries().build()
            .also { opened.add(it) }

    /**
     * test() subscribes and await blocks until the stream ends. single() fails the test unless
     * exactly one error came, so an unexpected success is caught as well.
     */
    private fun Single<*>.error(): Throwable = test().await().errors().single()

    @After
    fun close() = opened.forEach { it.close() }

    /**
     * completed is an Int flag, with 1 meaning done; every other field is fixed apart from id,
     * number and variant.
     */
    private fun lesson(id: String, number: Int, completed: Int = 0, variant: String? = null) =
        Lesson("Ana", number, "tutor-1", id, lessonType = "chat", targetLanguage = "spanish",
            targetLanguageVariant = variant, isCompleted = completed)

    @Test
    fun lessonsAreStoredThroughTheRepositoryAndReadInLessonOrder() {
        val dao = open(LessonDb::class.java).getLessonDao()
        // insertLessons returns a Completable that has not run yet. Nothing is stored until
        // blockingAwait subscribes, as the empty read just before the await shows.
        val saved = LessonRepositoryImpl(dao).insertLessons(listOf(lesson("l2", 2, variant = "mx"), lesson("l1", 1, 1, "es")))
        assertTrue(dao.getLessonsByLanguage("spanish", null).blockingGet().isEmpty())
        saved.blockingAwait()
        // A null variant matches lessons of any variant. The rows come back by lesson number, not
        // by insertion order: l1 (1) before l2 (2), although l2 was inserted first.
        assertEquals(listOf("l1", "l2"), dao.getLessonsByLanguage("spanish", null).blockingGet().map { it.lessonId })
        // A given variant narrows the result to lessons of that variant.
        assertEquals(listOf("l2"), dao.getLessonsByLanguage("spanish", "mx").blockingGet().map { it.lessonId })
        // Only l1 was built with completed set to 1.
        assertEquals(listOf("l1"), dao.getCompletedLessons("spanish", "es").blockingGet().map { it.lessonId })
        // updatedLesson finds l2's row and writes both the new completion flag and shouldAnimate;
        // the lookup must return all of it.
        dao.updatedLesson(lesson("l2", 2, 1, "mx").apply { shouldAnimate = true })
        assertEquals(lesson("l2", 2, 1, "mx").apply { shouldAnimate = true }, dao.getLessonByLessonId("l2").blockingGet())
        dao.deleteDb()
        // After deleteDb, an id lookup finds no row, so the Single fails instead of emitting.
        assertTrue(dao.getLessonByLessonId("l2").error() is EmptyResultSetException)
    }

    @Test
    fun tutorsAreFilteredByLanguageAndFoundByOrder() {
        val repository = TutorRepositoryImpl(open(TutorsDb::class.java).getTutorDao())
        fun tutor(id: String, order: Int, language: String) =
            Tutor(id, order, "Name $id", "teacher", "about", "Lima", "A1", language, image = "img")
        // t1 is stored once with order 1.
        repository.insertTutor(listOf(tutor("t1", 1, "spanish"), tutor("t2", 2, "japanese"))).blockingAwait()
        // Inserting t1 again with order 3 replaces its row, so spanish holds that single tutor.
        repository.insertTutor(listOf(tutor("t1", 3, "spanish"))).blockingAwait()
        assertEquals(listOf(tutor("t1", 3, "spanish")), repository.getTutors("spanish").blockingGet())
        // getUserById looks up by order, not by id. Order 2 is t2, and order 1 no longer exists
        // because t1 moved to 3.
        assertEquals("t2", repository.getUserById(2).blockingGet().tutorId)
        assertTrue(repository.getUserById(1).error() is EmptyResultSetException)
    }

    @Test
    fun productsAreReplacedByProductId() {
        val repository = ProductInfoRepository(open(AppDatabase::class.java).getProductInfoDao())
        fun product(price: String, trial: Boolean) = ProductInfoEntity("annual", "12", "month", "EUR", price, "4.99", "50%", trial)
        // On an empty table, getProducts gives an empty list rather than an error.
        assertTrue(repository.getProducts().blockingGet().isEmpty())
        repository.saveProducts(listOf(product("59.99", false))).blockingAwait()
        // Both saves carry the product id "annual", so the second replaces the first and leaves
        // one row with the later price and trial flag.
        repository.saveProducts(listOf(product("49.99", true))).blockingAwait()
        assertEquals(listOf(product("49.99", true)), repository.getProducts().blockingGet())
    }

    @Test
    fun userProgressKeepsItsLanguageListsAndAnEmptyTableFailsTheSingle() {
        val dao = open(UserProgressDb::class.java).getUserProgressDao()
        // On an empty table the Single read fails instead of emitting.
        assertTrue(dao.getSingleUserProgress().error() is EmptyResultSetException)
        // A list column and a null list column must both be stored and read back intact.
        val progress = UserProgress("uid-1", targetLanguages = listOf("japanese", "spanish"), supportLanguages = null,
            todayCompletionCount = 2, isLocalOnly = true)
        dao.insertUserProgress(progress)
        assertEquals(progress, dao.getSingleUserProgress().blockingGet())
        // The streaming read's first item is the same stored row.
        assertEquals(progress, dao.getUserProgress().blockingFirst())
        dao.deleteDb()
        // After deleteDb, the Single read fails again.
        assertTrue(dao.getSingleUserProgress().error() is EmptyResultSetException)
    }

    @Test
    fun exerciseProgressMatchesAnyVariantWhenNoneIsGiven() {
        val dao = open(ExercisesProgressDb::class.java).getExercisesProgressDao()
        fun entity(level: String, variant: String?, words: Int) =
            ExercisesProgressEntity(level, "spanish", variant, wordsTotal = words, currentExerciseLevel = "1",
                currentExerciseLevelName = "one", levelName = level, order = 1, percentageProgress = 0)
        // The batch holds A1 mx with 10 and A2 es with 20.
        dao.insertExercisesProgress(listOf(entity("A1", "mx", 10), entity("A2", "es", 20))).blockingAwait()
        // A second A1 mx row replaces the first, so 30 takes the place of 10.
        dao.insertExerciseProgress(entity("A1", "mx", 30)).blockingAwait()
        // A null variant matches both rows, 20 and 30. They are sorted because the order is not
        // asserted.
        assertEquals(listOf(20, 30), dao.getExerciseProgressByLanguage("spanish", null).blockingGet().map { it.wordsTotal }.sorted())
        // The variant es narrows the result to A2.
        assertEquals(listOf("A2"), dao.getExercisesProgress("spanish", "es").blockingFirst().map { it.level })
        assertEquals(30, dao.getSingleExerciseProgress("A1", "spanish", "mx").blockingGet().wordsTotal)
        dao.deleteDb().blockingAwait()
        // After deleteDb, the lookup fails even with a null variant.
        assertTrue(dao.getSingleExerciseProgress("A1", "spanish", null).error() is EmptyResultSetException)
    }

    @Test
    fun sessionResultsKeepTheLatestAttemptPerExercise() {
        val dao = open(ExerciseSessionDb::class.java).getExercisesSessionDao()
        fun result(id: String, batch: Int, correct: Boolean) =
            ExerciseSessionResult(id, "concept-$id", batch, null, correct, 0, if (correct) 0 else 1, "flashcard", null)
        // The insert is deferred like insertLessons: the read taken before blockingAwait is still
        // empty.
        val insert = dao.insertSessionResult(result("e1", 1, false))
        assertTrue(dao.getSessionResult().blockingGet().isEmpty())
        insert.blockingAwait()
        // Saving e1 again replaces the failed attempt with the correct one.
        dao.insertSessionResult(result("e1", 1, true)).blockingAwait()
        dao.insertSessionResult(result("e2", 2, false)).blockingAwait()
        // Batch 1 holds only e1's latest result; e2 is in batch 2.
        assertEquals(listOf(result("e1", 1, true)), dao.getSessionResultByBatchNumber(1).blockingGet())
        assertEquals(result("e2", 2, false), dao.getSingleSessionResult("e2").blockingGet())
        dao.deleteDb().blockingAwait()
        assertTrue(dao.getSingleSessionResult("e2").error() is EmptyResultSetException)
    }

    @Test
    fun skillExercisesAreFoundByIdAndTypeAndUpdatedInPlace() {
        val dao = open(SkillExerciseDb::class.java).getGarreNixDao()
        fun exercise(id: String, type: String, completed: Int = 0) =
            SkillExercise(id, 1, type, "Title $id", "Write $id", "japanese", completed)
        // These writes are called without awaiting anything, and the reads that follow find them.
        dao.insertGarreNix(listOf(exercise("hiragana_a", "hiragana"), exercise("katakana_a", "katakana")))
        // The update finds hiragana_a by its id and sets isCompleted to 1.
        dao.updateGarreNix(exercise("hiragana_a", "hiragana", 1))
        assertEquals(1, dao.getGarreNixById("hiragana_a").blockingGet().isCompleted)
        // The type lookup returns only the katakana exercise.
        assertEquals(listOf("katakana_a"), dao.getGarreNixByType("katakana").blockingGet().map { it.skillExerciseId })
        assertEquals(2, dao.getGarreNix().blockingFirst().size)
        dao.deleteDb()
        // After deleteDb, getSingleGarreNix gives an empty list rather than failing like the other
        // single lookups.
        assertTrue(dao.getSingleGarreNix().blockingGet().isEmpty())
    }
}
