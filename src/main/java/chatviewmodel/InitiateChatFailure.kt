/*
 * Logs every failed chat initiation, and only for an HTTP 500 also posts Result.Error with the
 * exception message to the chat messages LiveData.
 */
package chatviewmodel

import app.model.Result
import retrofit2.HttpException

class InitiateChatFailure(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ho.a_2.a("Initiate Chat Failed: " + it.message)
        if (it is HttpException && it.code() == 500) {
            viewModel.messagesMutable.value =
                Result.Error(it.message)
        }
    }
}
