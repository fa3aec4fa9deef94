/*
 * Forwards a word answer and its instruction item to the host's listener; nothing happens if no
 * listener is set.
 */
package app.chat2

import app.lesson2.Response

class WordAnsweredFunction(val host: ChatScreen) : (String, Response.Instruction) -> Unit {
    override fun invoke(answer: String, item: Response.Instruction) {
        host.listener?.onWordAnswered(answer, item)
    }
}
