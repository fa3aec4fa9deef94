/*
 * Adds the signed-in Firebase user's freshly refreshed ID token to each outgoing OkHttp request as
 * a Bearer header, and forces a JSON content type. With no user or no token, the request is never
 * sent and the call fails with an IOException.
 */
package api2

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val auth: FirebaseAuth) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        try {
            val user = auth.currentUser
            if (user != null) {
                // Get a freshly refreshed ID token for the current user
                val result = Tasks.await(user.getIdToken(true))
                val idToken = result.token
                if (idToken != null) {
                    // Removing before adding leaves exactly one value per header, replacing any
                    // the caller set.
                    return chain.proceed(
                        request.newBuilder()
                            .removeHeader("Content-Type")
                            .addHeader("Content-Type", "application/json")
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer $idToken")
                            .build()
                    )
                } else throw Exception("Authorization idToken is null")
            } else throw Exception("User is not logged in.")
        } catch (e: Exception) {
            // Any failure, including a missing user, a null token or a failed refresh, is rethrown
            // as an IOException carrying only the message.
            throw IOException(e.message)
        }
    }
}
