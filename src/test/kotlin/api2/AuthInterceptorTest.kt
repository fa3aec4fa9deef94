/*
 * Runs requests through an OkHttp client whose last interceptor records the request and answers
 * 200 itself, so nothing reaches the network and the test sees exactly what AuthInterceptor passed
 * on.
 */
package api2

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import java.util.Base64
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The API client's interceptor sends the signed-in user's ID token, and refuses to call without a user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorTest {
    private val auth = FirebaseAuth.getInstance()
    private var sent: Request? = null
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(auth))
        .addInterceptor(Interceptor { chain ->
            sent = chain.request()
            // chain.proceed is never called; added after AuthInterceptor, this sees the request as
            // that interceptor left it.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "{}")).build()
        })
        .build()
    private val request = Request.Builder().url("http://127.0.0.1/lessons").header("Content-Type", "text/plain").build()

    /**
     * Signing out keeps one test's new user from reaching the no-user test, whatever order JUnit
     * runs them in.
     */
    @After
    fun signOut() = auth.signOut()

    @Test
    fun aSignedInUsersCallCarriesTheirIdTokenAsJson() {
        val user = auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").result.user
        client.newCall(request).execute()
        val authorization = sent!!.header("Authorization")!!
        // A JWT is header.payload.signature; part 1 is the base64url payload, decoded to JSON to
        // read user_id.
        val claims = authorization.removePrefix("Bearer ").split(".")[1]
        assertEquals(user.uid, JSONObject(String(Base64.getUrlDecoder().decode(claims))).getString("user_id"))
        // headers lists every value, so a single entry shows the text/plain header was replaced,
        // not added to.
        assertEquals(listOf("application/json"), sent!!.headers("Content-Type"))
    }

    @Test
    fun withNoSignedInUserTheCallFailsBeforeItIsSent() {
        val error = assertThrows(IOException::class.java) { client.newCall(request).execute() }
        assertEquals("User is not logged in.", error.message)
        // sent stays null because the failure happens inside AuthInterceptor, before the recorder
        // runs.
        assertNull(sent)
    }
}
