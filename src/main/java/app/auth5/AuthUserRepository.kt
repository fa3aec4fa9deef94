/*
 * Declares how the shared user is observed, built, read, saved and its data cleared.
 */
package app.auth5

import ll.a_2
import ll.g
import ll.t_2
import app.user.SharedUser

interface AuthUserRepository {
    fun observeSharedUser(): g<SharedUser>
    fun buildCurrentUser(): SharedUser?
    fun getSharedUser(): t_2<SharedUser>
    fun clearUserData(): a_2
    fun saveUser(user: SharedUser): a_2
}
