/*
 * Success callback for updateUserProgress: logs a fixed message once the progress chain succeeds.
 */
package app.di.session

import logging.AppLogger
import progress.UserProgress

val UserProgressSuccessHandler: (progress: UserProgress) -> Unit = { progress ->
        AppLogger.log("Successfully retrieved UserProgress")
    }
