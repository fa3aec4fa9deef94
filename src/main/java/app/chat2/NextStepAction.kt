/*
 * Notifies the host's listener, if one is set, that the next step was requested.
 */
package app.chat2

class NextStepAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
        host.listener?.onNextStep()
    }
}
