/*
 * Stores a fetched user in the owner's currentUserSource with setValue, which needs the main
 * thread.
 */
package app.di.screens

import app.user.SharedUser
import logging.AppLogger

class CurrentUserSuccess(private val owner: HomeViewModel) : (SharedUser) -> Unit {

    override fun invoke(current: SharedUser) {
        owner.currentUserSource.value = current
        AppLogger.log("Successfully retrieved Current User: $current")
    }
}
