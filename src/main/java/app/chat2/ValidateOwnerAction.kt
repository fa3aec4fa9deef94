/*
 * Holds a reference to the chat screen and does nothing when invoked.
 */
package app.chat2

class ValidateOwnerAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
    }
}
