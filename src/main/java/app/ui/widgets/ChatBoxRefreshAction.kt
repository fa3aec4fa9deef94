package app.ui.widgets

import com.raltefen.kaizenlanguages.utils.views.ChatBoxView

/**
 * When invoked later, sets up the chat box's click listeners again.
 */
class ChatBoxRefreshAction(val view: ChatBoxView) : () -> Unit {
    override fun invoke() { view.setupClickListeners() }
}
