/*
 * Publishes a loaded card list as Result.Success on the view model's live data, which the fragment
 * observes.
 */
package exercises.tester

import app.content.ExerciseCard
import app.model.Result

class ListResultHandler(private val viewModel: TesterViewModel) : (List<ExerciseCard>) -> Unit {
    override fun invoke(t: List<ExerciseCard>) {
        viewModel.resultLiveData.value = Result.Success(t)
    }
}
