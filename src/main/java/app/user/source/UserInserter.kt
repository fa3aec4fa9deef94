/*
 * Declares inserting a user, with the outcome reported as an RxJava Completable.
 */
package app.user.source

import app.user.SharedUser
import io.reactivex.Completable

interface UserInserter {
    fun insertUser(user: SharedUser): Completable
}
