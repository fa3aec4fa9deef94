/*
 * Reads AuthState through UserStatusSourceImpl over an AuthStateProvider on FirebaseAuth, checking
 * it before sign-in, after an account is created and after sign-out; the account is removed from
 * the session after each test.
 */
package auth

import android.app.Application
import app.userstatus.UserStatusSourceImpl
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The state the routing screen observes follows FirebaseAuth's signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthStateTest {
    private val auth = FirebaseAuth.getInstance()
    private val userStatus = UserStatusSourceImpl(AuthStateProvider(auth))

    @After
    fun signOut() = auth.signOut()

    /**
     * blockingSingle waits for the stream to emit one value and complete, so each call reads the
     * status afresh.
     */
    private fun state() = userStatus.observeUserStatus().blockingSingle()

    @Test
    fun followsSignInAndSignOut() {
        assertEquals(AuthState.LOGGED_OUT, state())
        // A random address gives a new account on every run.
        auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        assertEquals(AuthState.LOGGED_IN, state())
        auth.signOut()
        assertEquals(AuthState.LOGGED_OUT, state())
    }
}
