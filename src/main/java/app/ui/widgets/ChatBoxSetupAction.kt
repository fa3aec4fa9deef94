package app.ui.widgets

import android.text.Editable
import android.widget.ImageButton
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView
import extensions.setDebouncedClickListener

/**
 * When invoked later, applies the captured Editable to the chat box, then wires the send button so
 * taps go through ChatBoxSubmitAction.
 */
class ChatBoxSetupAction(val view: ChatBoxView, val editable: Editable) : () -> Unit {
    override fun invoke() {
        view.applyUserInput(editable)
        // The listener is debounced against rapid repeat taps; if the button is missing, nothing
        // is wired.
        view.findViewById<ImageButton>(R.id.chat_box_send_btn)?.setDebouncedClickListener { ChatBoxSubmitAction(view)() }
    }
}
