/*
 * Enumerates chat input kinds, each paired with a fixed string value.
 */
package app.model

enum class ChatInput(val value: String) {
    CHAT_TEXT("chatText"),
    CHAT_VOICE("chatVoice"),
    CHAT_SKIP("skip"),
    NONE("none")
}
