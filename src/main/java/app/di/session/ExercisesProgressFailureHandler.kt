/*
 * Error callback for getExercisesProgress: logs only and leaves exercisesProgressResult unchanged.
 */
package app.di.session

import logging.AppLogger

val ExercisesProgressFailureHandler = { error: Throwable ->
    AppLogger.log(
        "Failed to retrieve ExercisesProgressDto"
    )
}
