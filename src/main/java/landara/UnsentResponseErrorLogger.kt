/*
 * Error callback that logs a fixed failure message and ignores the throwable.
 */
package landara

import logging.AppLogger

object UnsentResponseErrorLogger : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    AppLogger.log("sendUnsentResponse: Failed")
  }
}
