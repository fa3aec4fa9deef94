/*
 * Error callback that logs a failed user status update with the message.
 */
package landara

import logging.AppLogger

internal object UserStatusErrorLogger : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    AppLogger.log("UserStatusSyncer: update user status Failed ${it.message}")
  }
}
