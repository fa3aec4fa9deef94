/*
 * Builds a new in-memory SharedUserDb for each test, because JUnit creates a new instance per test
 * method. Each test checks the DAO's insert, lookups, subscription update and delete against that
 * database, and the After method closes it. Main-thread queries are allowed so that the blocking
 * reads run on the test thread.
 */
package com.raltefen.kaizenlanguages.data.db

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import app.user.SharedUser
import com.raltefen.kaizenlanguages.data.db.user.SharedUserDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user database opens through its hand-written SharedUserDb_Impl, and UserDaoImpl keeps what it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUserDbTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SharedUserDb::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.getSharedUserDao()

    @After
    fun close() = db.close()

    @Test
    fun storesAUserAndReadsItBack() {
        val user = SharedUser("uid-1", displayName = "Ana", email = "ana@example.com", lastJapaneseCompletedLessonNumber = 3)
        dao.insertUser(user)
        // The same row comes back by uid and as the current user, which is that single row.
        assertEquals(user, dao.getUserById("uid-1").blockingGet())
        assertEquals(user, dao.getCurrentUser().blockingGet())
    }

    @Test
    fun insertReplacesTheRowOfTheSameUidAndUpdateSubChangesOnlyTheStatus() {
        dao.insertUser(SharedUser("uid-1", displayName = "Ana"))
        // Inserting the same uid replaces the whole row, so displayName and allLanguagesSubStatus
        // take the new values.
        dao.insertUser(SharedUser("uid-1", displayName = "Ana María", allLanguagesSubStatus = "free"))
        // updateUserSub(status, uid) writes only userStatus; allLanguagesSubStatus stays "free".
        dao.updateUserSub("premium", "uid-1")
        val stored = dao.getUserById("uid-1").blockingGet()
        assertEquals("Ana María", stored.displayName)
        assertEquals("free", stored.allLanguagesSubStatus)
        assertEquals("premium", stored.userStatus)
    }

    @Test
    fun anEmptyTableFailsTheSingleWithEmptyResultSet() {
        // test().await() waits for the Single to end, and single() requires exactly one error:
        // with no rows there is no current user.
        val error = dao.getCurrentUser().test().await().errors().single()
        assertTrue(error is EmptyResultSetException)
        dao.insertUser(SharedUser("uid-2"))
        // deleteDb removes the row just inserted, so the uid lookup fails the same way.
        dao.deleteDb()
        assertTrue(dao.getUserById("uid-2").test().await().errors().single() is EmptyResultSetException)
    }
}
