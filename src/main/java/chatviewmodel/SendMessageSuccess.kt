package chatviewmodel

import analytics.AnalyticsEvent

class SendMessageSuccess(private val viewModel: ChatViewModel) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        // Logged without user data; the result value only appears in the log line.
        viewModel.analytics.logEvent(
            AnalyticsEvent.chatUserDidSendMessage,
            includeUserData = false
        )

        ho.a_2.a("Send message Success: $t")
    }
}
