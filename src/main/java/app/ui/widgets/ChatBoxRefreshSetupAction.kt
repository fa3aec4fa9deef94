package app.ui.widgets

import android.text.Editable
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView

/**
 * When invoked later, reinstalls the chat box's click listeners and then applies the captured
 * Editable as user input.
 */
class ChatBoxRefreshSetupAction(val view: ChatBoxView, val editable: Editable) : () -> Unit {
    override fun invoke() {
        view.setupClickListeners()
        view.applyUserInput(editable)
    }
}
