/*
 * Receives two exercise card lists as one pair and passes the pair, wrapped in Result.Success, to
 * the view model; this class never produces a failure result.
 */
package app.exercisesession

import app.content.ExerciseCard
import app.model.Result

/**
 * Publishes the exercises result as a success.
 */
class ExercisesResultHandler(
    private val viewModel: ExercisesSessionViewModel,
) : (Pair<List<ExerciseCard>, List<ExerciseCard>>) -> Unit {

    override fun invoke(pair: Pair<List<ExerciseCard>, List<ExerciseCard>>) {
        viewModel.exercisesResult.j(Result.Success(pair))
    }
}
