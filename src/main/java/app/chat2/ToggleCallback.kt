/*
 * Notifies the screen's listener, then counts each toggle as a prompt or a response.
 */
package app.chat2

class ToggleCallback(private val output: ChatScreen) :
    (Boolean) -> Unit {
    override fun invoke(isAnswer: Boolean) {
        output.listener?.onHintRequested()
        if (isAnswer) output.promptCount++
        else output.responseCount++
    }
}
