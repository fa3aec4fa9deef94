/*
 * Completion callback that logs a successful UserProgress reset with a fixed message.
 */
package landara

import logging.AppLogger

internal object ProgressResetSuccessLogger : () -> Unit {
  override fun invoke() {
    AppLogger.log(" UserProgress has been resetted Successfully")
  }
}
