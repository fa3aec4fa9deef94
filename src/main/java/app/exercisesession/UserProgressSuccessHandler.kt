/*
 * Accepts the retrieved progress only as a trigger; the logged message is fixed and reads none of
 * its fields.
 */
package app.exercisesession

import logging.AppLogger
import progress.UserProgress

/**
 * Logs that [UserProgress] was retrieved.
 */
object UserProgressSuccessHandler : (UserProgress) -> Unit {

    override fun invoke(userProgress: UserProgress) {
        AppLogger.log(message = "Successfully retrieved UserProgress")
    }
}
