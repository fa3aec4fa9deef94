/*
 * Supplies the current user by returning AuthUserRepository's getSharedUser Single unchanged, with
 * no caching or mapping here.
 */
package app.user.source

import app.auth5.AuthUserRepository
import app.user.SharedUser
import io.reactivex.Single

class CurrentUserSourceImpl constructor(val userRepository: AuthUserRepository) :
    CurrentUserSource {

    override fun getCurrentUser(): Single<SharedUser> {
        return userRepository.getSharedUser()
    }

}
