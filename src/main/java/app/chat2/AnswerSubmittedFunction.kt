/*
 * Forwards a submitted answer and its correction item to the host screen's listener; when the
 * listener is null the call is silently dropped.
 */
package app.chat2

import app.lesson2.Response

class AnswerSubmittedFunction(val host: ChatScreen) : (String, Response.Correction) -> Unit {
    override fun invoke(answer: String, item: Response.Correction) {
        host.listener?.onAnswerSubmitted(answer, item)
    }
}
