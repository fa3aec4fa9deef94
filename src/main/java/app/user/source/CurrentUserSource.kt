/*
 * Declares one way to get the current user as an RxJava Single.
 */
package app.user.source

import app.user.SharedUser
import io.reactivex.Single

interface CurrentUserSource {
    fun getCurrentUser(): Single<SharedUser>
}
