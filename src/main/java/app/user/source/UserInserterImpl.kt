/*
 * Inserts a user by handing it to AuthUserRepository's saveUser and returning that Completable
 * unchanged.
 */
package app.user.source

import app.auth5.AuthUserRepository
import app.user.SharedUser
import io.reactivex.Completable

class UserInserterImpl(val userRepository: AuthUserRepository): UserInserter {

    override fun insertUser(user: SharedUser): Completable {
        return userRepository.saveUser(user)
    }

}
