package app.ui.widgets

import android.widget.EditText
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView

/**
 * Reads the chat box's text field, trims the text and passes the message on to bindingHelper.
 */
class ChatBoxSubmitAction(val view: ChatBoxView) : () -> Unit {
    override fun invoke() {
        val msg = view.findViewById<EditText>(R.id.chat_box_edt)?.text.toString().trim()
        // If bindingHelper is null, nothing is sent. Blank input still goes out as an empty
        // string.
        view.bindingHelper?.onMessageSubmitted(msg)
    }
}
