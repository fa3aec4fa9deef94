/*
 * Error callback that logs a failed UserProgress reset with the throwable's message.
 */
package landara

import logging.AppLogger

internal object ProgressResetErrorLogger : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    AppLogger.log("Failed to reset UserProgress due to: ${it.message}")
  }
}
