/*
 * Sends a session-results body for the given language. Only after the call succeeds does it run
 * IncompleteResultCallback with owner.
 */
package app.exercise

import app.conjugation.ExerciseSessionResultBody
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Sends the results of an unfinished session (kind 0, the only one the repository uses); once the
 * server has them, IncompleteResultCallback clears the stored results.
 */
class SessionResultCallback(
    private val owner: ExerciseRepositoryImpl,
    private val language: String,
    kind: Int,
) : Function<ExerciseSessionResultBody, Completable> {
    /**
     * ignoreElement drops the response, so subscribers see only completion or the error. On error
     * the callback is skipped and the error reaches the subscriber.
     */
    override fun apply(body: ExerciseSessionResultBody): Completable =
        owner.exercisesApi.sendIncompleteExerciseSessionResult(language, body)
            .doOnSuccess(IncompleteResultCallback(owner))
            .ignoreElement()
}
