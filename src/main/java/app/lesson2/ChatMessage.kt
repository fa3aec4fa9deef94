/*
 * Models chat messages as a sealed hierarchy with exactly two cases, Sent and Response. Both share
 * a mutable messageId and messageType, so code can take any ChatMessage and branch over both cases
 * with an exhaustive when.
 */
package app.lesson2

sealed class ChatMessage {
    abstract var messageId: String
    abstract var messageType: String

    /**
     * Sent has no defaults, so all five values must be given when it is created.
     */
    data class Sent(
            override var messageId: String,
            override var messageType: String,
            var isTemporary: Boolean,
            var text:  String?,
            var animated: Boolean
    ) : ChatMessage()

    /**
     * Every field here except messageId and messageType has a default. A Response can therefore be
     * built from just those two values, and its var fields, such as text, character and the
     * toggles, can be set later.
     */
    data class Response(
            override var messageId: String,
            override var messageType: String,
            var showThinkingAnimation: Boolean = false,
            var isLastMessage: Boolean = false,
            val isInBound: Boolean = false,
            var text: String? = null,
            val mixed: String? = null,
            val romaji: String? = null,
            val hiraganaKatakana: String? = null,
            val translation: String? = null,
            val audio: String? = null,
            val audioSlow: String? = null,
            val responseType: String? = null,
            var character: String? = null,
            val tutorId: String? = null,
            var charactersToggle: Int? = null,
            var currentTargetLanguage: String? = null,
            var currentTargetLanguageVariant: String? = null,
            var translateToggle: Boolean = false,
            var lastAiResponse: Boolean = false,
            var defaultCharacterGender: String? = null
    ) : ChatMessage()
}
