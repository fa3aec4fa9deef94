/*
 * Takes the session's exercise card list and saves it through the view model's session store.
 */
package app.exercisesession

import app.content.ExerciseCard

class SessionListHandler(private val viewModel: ExercisesSessionViewModel) : (List<ExerciseCard>) -> Unit {

    override fun invoke(list: List<ExerciseCard>) {

        // Save the session exercises
        viewModel.sessionStore.saveExercises(list)
    }
}
