/*
 * Declares email-based sign-in and sign-up, each reported as an RxJava Completable.
 */
package app.auth

import io.reactivex.Completable

interface AuthProvider {

    fun signIn(email: String): Completable

    fun signUp(email: String): Completable
}
