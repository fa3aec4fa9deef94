/*
 * Declares the same user reads as UserDao, but each write, the subscription status update and
 * deleteDb return a Completable instead of nothing.
 */
package app.user

import reactive.Completable
import reactive.Flow
import reactive.Single

interface UserRxDao {

    fun getUserById(uid: String): Single<SharedUser>

    fun getSharedUser(): Flow<SharedUser>

    fun insertUser(sharedUser: SharedUser): Completable

    fun updateUser(sharedUser: SharedUser): Completable

    fun deleteUser(sharedUser: SharedUser): Completable

    fun getCurrentUser(): Single<SharedUser>

    fun updateUserSubStatus(uid: String, subStatus: String): Completable

    fun deleteDb(): Completable

}
