/*
 * Logs a fixed error message; the Throwable's own details are discarded.
 */
package app.accountdetails

import logging.AppLogger

object LogProgressErrorAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.e("Failed to retrieve UserProgress")
    }
}
