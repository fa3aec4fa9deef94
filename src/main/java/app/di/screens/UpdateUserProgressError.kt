/*
 * Error callback for progress updates that logs without the throwable's details.
 */
package app.di.screens

import logging.AppLogger

object UpdateUserProgressError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.log("updatedUserProgress Failed")
    }
}
