/*
 * Forwards to the injected AuthStateProvider's observeAuthState without transforming, filtering or
 * caching its emissions.
 */
package app.userstatus

import auth.AuthState
import auth.AuthStateProvider
import io.reactivex.Observable

class UserStatusSourceImpl(val routingRepository: AuthStateProvider): UserStatusSource {

    override fun observeUserStatus(): Observable<AuthState> {
        return routingRepository.observeAuthState()
    }

}
