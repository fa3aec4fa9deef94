/*
 * Publishes each fetched ChatTuple as Result.Success on the view model's messages LiveData, then
 * logs it.
 */
package chatviewmodel

import app.lesson2.ChatTuple
import app.model.Result

class MessageFetchSuccess(private val viewModel: ChatViewModel) : (ChatTuple) -> Unit {
    override fun invoke(it: ChatTuple) {
        viewModel.messagesMutable.value =
            Result.Success(it)

        ho.a_2.a(" Message fetched Success: %s", it)
    }
}
