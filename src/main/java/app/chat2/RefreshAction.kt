/*
 * Scrolls the host chat screen to the bottom each time it is invoked.
 */
package app.chat2

class RefreshAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
        host.scrollToBottom2()
    }
}
