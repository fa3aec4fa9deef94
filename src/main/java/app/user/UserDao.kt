/*
 * Declares user storage operations where reads return Single or Flow values, while writes, the
 * subscription update and deleteDb return nothing.
 */
package app.user

import reactive.Flow
import reactive.Single

interface UserDao {

    fun getUserById(uid: String): Single<SharedUser>

    fun getSharedUser(): Flow<SharedUser>

    fun insertUser(sharedUser: SharedUser)

    fun updateUser(sharedUser: SharedUser)

    fun deleteUser(sharedUser: SharedUser)

    fun getCurrentUser(): Single<SharedUser>

    fun updateUserSub(uid: String, subStatus: String)

    fun deleteDb()

}
