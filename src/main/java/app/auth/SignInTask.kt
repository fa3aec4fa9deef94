/*
 * Wraps Firebase's display-name update in an RxJava Completable. subscribe takes the provider's
 * current user and builds a profile change that sets only the display name. The task's listeners
 * then end the stream.
 */
package app.auth

import com.google.firebase.auth.UserProfileChangeRequest
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import logging.AppLogger

/** Sets the signed-in user's display name (AuthProvider.signIn takes the new name). */
class SignInTask(private val provider: AuthProviderImpl, private val name: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val user = provider.auth.currentUser
        if (user == null) {
            emitter.tryOnError(Throwable("No user is signed in"))
            return
        }
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build())
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener {
                AppLogger.error("Update User Name Failed: ${it.message}")
                // Only the message is passed on, wrapped in a plain Throwable, not the Firebase
                // exception itself.
                emitter.tryOnError(Throwable(it.message))
            }
    }
}
