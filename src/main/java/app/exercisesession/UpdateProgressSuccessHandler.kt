/*
 * Logs a fixed success line after an exercise progress update completes.
 */
package app.exercisesession

import logging.AppLogger

object UpdateProgressSuccessHandler : () -> Unit {

    override fun invoke(){
        AppLogger.log(message = "updateExerciseProgress Success")
    }
}
