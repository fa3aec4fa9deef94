/*
 * Passes each received ChatTuple, when present, to MessageFetchSuccess through ifPresent; a null
 * value throws at the !! check.
 */
package chatviewmodel

import app.lesson.text.OptionalValue
import app.lesson2.ChatTuple

class MessageReceiveSubscriber(
    private val viewModel: ChatViewModel
) : (OptionalValue<ChatTuple>?) -> Unit {
    override fun invoke(t: OptionalValue<ChatTuple>?) {
        t!!.ifPresent(MessageFetchSuccess(viewModel))
    }
}
