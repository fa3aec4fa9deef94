/*
 * Implements UserRxDao by delegating to a UserDao. Reads return the dao's Flowable and Single
 * streams unchanged, while each write and delete, including deleteDb, is wrapped in
 * Completable.fromAction so callers get a Completable around the dao call. updateUserSubStatus
 * passes the status and uid to updateUserSub in that same order.
 */
package app.user

import reactive.Completable
import reactive.Flow as Flowable
import reactive.Single

class UserRepositoryImpl(private val userDao: UserDao): UserRxDao {

    override fun getSharedUser(): Flowable<SharedUser> {
        return userDao.getSharedUser()
    }

    override fun getUserById(uid: String): Single<SharedUser> {
        return userDao.getUserById(uid)
    }

    override fun getCurrentUser(): Single<SharedUser> {
        return userDao.getCurrentUser()
    }

    override fun deleteDb(): Completable {
        return Completable.fromAction {
            userDao.deleteDb()
        }
    }

    override fun updateUser(user: SharedUser): Completable {
        return Completable.fromAction { userDao.updateUser(user) }
    }

    override fun insertUser(user: SharedUser): Completable {
        return Completable.fromAction { userDao.insertUser(user) }
    }

    override fun updateUserSubStatus(subStatus: String, uid: String): Completable {
        return Completable.fromAction { userDao.updateUserSub(subStatus, uid) }
    }

    override fun deleteUser(user: SharedUser): Completable {
        return Completable.fromAction { userDao.deleteUser(user) }
    }
}
