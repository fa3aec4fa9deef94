/*
 * Hides the host screen's skip dialog each time it is invoked.
 */
package app.chat2

class PrepareAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
        host.hideSkipDialog()
    }
}
