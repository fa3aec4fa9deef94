package app.chat2

/**
 * Passes a skip request to the listener; nothing happens when there is none.
 */
class SkipAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
        host.listener?.onSkipRequested()
    }
}
