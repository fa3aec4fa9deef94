/*
 * Re-runs the host screen's onResume each time it is invoked.
 */
package app.chat2

class DismissStateAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
        host.onResume()
    }
}
