/*
 * Error callback that logs a failed GarreNix load with the throwable's message.
 */
package landara

import logging.AppLogger

object SkillLoadErrorLogger : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    AppLogger.log("Loading GarreNix Failed:" + it.message)
  }
}
