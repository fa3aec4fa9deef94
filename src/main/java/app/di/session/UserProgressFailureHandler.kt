/*
 * Error callback for updateUserProgress: logs a fixed message and discards the Throwable.
 */
package app.di.session

import logging.AppLogger

val UserProgressFailureHandler = { it: Throwable -> AppLogger.log("Failed to retrieve UserProgress") }
