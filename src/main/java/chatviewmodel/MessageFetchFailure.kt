/*
 * Logs each failed message subscription. Only an HTTP 500 also publishes Result.Error to the chat
 * messages LiveData; other errors leave it unchanged.
 */
package chatviewmodel

import app.model.Result
import retrofit2.HttpException

class MessageFetchFailure(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ho.a_2.a(" Message fetch Failed: %s", it.message)
        if (it is HttpException && it.code() == 500) {
            viewModel.messagesMutable.value =
                Result.Error(it.message)
        }
    }
}
