/*
 * Sets the view model's connection LiveData to StartSignal for true and StopSignal for false; a
 * null value throws at the !! check.
 */
package chatviewmodel

import app.model.Signal

class ConnectionObserver(private val viewModel: ChatViewModel) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        if (t!!)
            viewModel.connectionMutable.value = Signal.StartSignal
        else {
            viewModel.connectionMutable.value = Signal.StopSignal
        }
    }
}
