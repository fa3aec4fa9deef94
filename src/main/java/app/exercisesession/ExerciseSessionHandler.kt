/*
 * Forwards each received shared user into the view model's exercise session holder.
 */
package app.exercisesession

import app.user.SharedUser

class ExerciseSessionHandler(private val viewModel: ExercisesSessionViewModel) : (SharedUser) -> Unit {

    override fun invoke(user: SharedUser) {
        viewModel.exerciseSession.j(user)
    }
}
