/*
 * Completion callback that only logs a finished shared user update.
 */
package app.di.screens

import logging.AppLogger

object SharedUserSuccess : () -> Unit {
    override fun invoke() {
        AppLogger.log("updateSharedUser Success")
    }
}
