/*
 * Completion callback that logs a successful user status update with a fixed message.
 */
package landara

import logging.AppLogger

object UserStatusSuccessLogger : () -> Unit {
  override fun invoke() {
    AppLogger.log("UserStatusSyncer: user status updated Successfully")
  }
}
