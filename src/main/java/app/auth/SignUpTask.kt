/*
 * Wraps Firebase's password change in an RxJava Completable. subscribe takes the provider's
 * current user, asks Firebase to set the new password, logs the outcome, and ends the stream from
 * the task's listeners.
 */
package app.auth

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import logging.AppLogger

/** Sets the signed-in user's password (AuthProvider.signUp takes the new password). */
class SignUpTask(private val provider: AuthProviderImpl, private val password: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val user = provider.auth.currentUser
        // With no signed-in user the stream fails at once, and Firebase is never called.
        if (user == null) {
            emitter.tryOnError(Throwable("No user is signed in"))
            return
        }
        user.updatePassword(password)
            .addOnSuccessListener {
                AppLogger.info("Update User Password Success")
                emitter.onComplete()
            }
            .addOnFailureListener {
                AppLogger.error("Update User Password Failed: ${it.message}")
                emitter.tryOnError(Throwable(it.message))
            }
    }
}
