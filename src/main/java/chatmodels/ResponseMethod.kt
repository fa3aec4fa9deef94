/*
 * Only two constants exist, so value is always chatText or chatVoice.
 */
package chatmodels

/** How the learner gave a chat reply; value is what the message endpoint receives. */
enum class ResponseMethod(val value: String) {
    CHAT_TEXT("chatText"),
    CHAT_VOICE("chatVoice"),
}
