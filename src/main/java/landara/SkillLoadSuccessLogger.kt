/*
 * Completion callback that logs a successful GarreNix load with a fixed message.
 */
package landara

import logging.AppLogger

object SkillLoadSuccessLogger : () -> Unit {
  override fun invoke() {
    AppLogger.log("Loading GarreNix Success")
  }
}
