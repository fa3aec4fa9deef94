package chatviewmodel

import analytics.AnalyticsEvent

class SendMessageSuccess(private val viewModel: ChatViewModel) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        // Logged without Mixpanel; the result value only appears in the log line.
        viewModel.analytics.logEvent(
            AnalyticsEvent.chatUserDidSendMessage,
            logToMixpanelAsWell = false
        )

        ho.a_2.a("Send message Success: $t")
    }
}
