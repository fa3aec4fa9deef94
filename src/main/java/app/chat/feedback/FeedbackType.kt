/*
 * Hint kinds keyed by code; the scroll listener never emits NONE.
 */
package app.chat.feedback

enum class FeedbackType(val code: Int) {
    SUGGESTION(0),
    INSTRUCTION(1),
    CORRECTION(2),
    NONE(-1)
}
