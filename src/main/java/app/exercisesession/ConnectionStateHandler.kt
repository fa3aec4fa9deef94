/*
 * Turns an online flag into a start or stop signal handed to the view model's connection state.
 */
package app.exercisesession

import app.model.Signal

class ConnectionStateHandler(private val viewModel: ExercisesSessionViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isOnline: Boolean) {
        if (isOnline) {
            viewModel.connectionState.j(Signal.StartSignal)
        } else {
            viewModel.connectionState.j(Signal.StopSignal)
        }
    }
}
