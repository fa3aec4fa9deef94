/*
 * An RxJava Consumer that logs each accepted response's status through AppLogger. It returns
 * nothing and keeps nothing.
 */
package app.tasks

import app.conjugation.ExercisesEndSessionResponse
import io.reactivex.functions.Consumer
import logging.AppLogger

/** Logs the server's answer to a session's end results. */
object EndSessionMapper : Consumer<ExercisesEndSessionResponse> {
    override fun accept(response: ExercisesEndSessionResponse) {
        AppLogger.log("sendExercisesEndSessionResult Success: " + response.status)
    }
}
