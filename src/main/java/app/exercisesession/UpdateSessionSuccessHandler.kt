/*
 * Logs a fixed success line once an exercise session update completes.
 */
package app.exercisesession

import logging.AppLogger

object UpdateSessionSuccessHandler : () -> Unit {

    override fun invoke(){
        AppLogger.log(message = "updateExerciseSession Success")
    }
}
