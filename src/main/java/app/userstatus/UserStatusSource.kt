/*
 * Exposes authentication state as an RxJava 2 Observable of AuthState.
 */
package app.userstatus

import auth.AuthState
import io.reactivex.Observable

interface UserStatusSource {
    fun observeUserStatus(): Observable<AuthState>
}
