/*
 * An Rx mapping function for one finished batch. A failed post is logged and the error still
 * reaches the subscriber.
 */
package app.handlers

import app.conjugation.ExerciseSessionResultBody
import app.content.ExerciseCard
import app.exercise.ExerciseRepositoryImpl
import app.exercise.PostResultsFailureCallback
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Posts a finished batch's results and maps the batch the server sends back (its next list) to
 * cards; a failed post is logged with PostResultsFailureCallback.
 */
class BatchResultHandler(
    private val owner: ExerciseRepositoryImpl,
    private val language: String,
) : Function<ExerciseSessionResultBody, Single<List<ExerciseCard>>> {
    override fun apply(body: ExerciseSessionResultBody): Single<List<ExerciseCard>> =
        owner.exercisesApi.sendExerciseSessionResult(language, body)
            .doOnError(PostResultsFailureCallback(owner))
            .map { owner.parser.map(it.exercises_content?.next) }
}
