/*
 * Wraps each email call in a Completable built from a task object that receives this provider and
 * the email.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Completable

/**
 * The FirebaseAuth instance is exposed as a JvmField, so it can be read as a plain field.
 */
class AuthProviderImpl(@JvmField val auth: FirebaseAuth) : AuthProvider {

    override fun signIn(email: String): Completable = Completable.create(SignInTask(this, email))

    override fun signUp(email: String): Completable = Completable.create(SignUpTask(this, email))
}
