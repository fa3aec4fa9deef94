/*
 * Error callback for getCurrentUser: logs a fixed message and discards the Throwable.
 */
package app.di.session

import logging.AppLogger

val CurrentUserFailureHandler = { it: Throwable -> AppLogger.log("Failed to retrieve Current User") }
