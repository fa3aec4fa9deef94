/*
 * Removes the transparent overlay from the chat screen and then resumes the conversation flow.
 */
package app.chat2

import views.ViewExtensions

class ShowContentAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
        val overlay = host.binding.chatTransparentScreenOverlay
        ViewExtensions.hide(overlay)
        // Queued messages take priority over a pending nudge; only the first is passed on, and
        // this code does not remove it from the list.
        if (host.pendingMessages.isNotEmpty()) {
            host.onMessageReceived(host.pendingMessages.first())
        } else if (host.pendingNudge?.messageType == "nudge_completion") {
            host.endConversation()
        }
    }
}
