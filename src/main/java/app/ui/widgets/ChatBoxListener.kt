package app.ui.widgets

import app.model.KanaInputMode

/**
 * Callbacks for chat box events: submitted messages, speak taps, lesson mode picks, and changes in
 * keyboard and box visibility.
 */
interface ChatBoxListener {
    fun onMessageSubmitted(input: String)
    fun onSpeakClicked()
    fun onLessonSelected(mode: KanaInputMode)
    fun onKeyboardVisibilityChanged(isShown: Boolean)
    fun onChatBoxShown()
    fun onChatBoxHidden()
}
