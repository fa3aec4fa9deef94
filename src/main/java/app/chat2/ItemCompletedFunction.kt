/*
 * Forwards a completed instruction item to the host's listener and then increments one of the
 * host's counters by card type.
 */
package app.chat2

import app.lesson2.Response

class ItemCompletedFunction(val host: ChatScreen) : (Response.Instruction) -> Unit {
    override fun invoke(item: Response.Instruction) {
        host.listener?.onItemCompleted(item)
        // Counting runs even without a listener; only an exact "grammar" match increments
        // hintCount, anything else increments skipCount.
        if (item.cardType == "grammar") {
            host.hintCount++
        } else {
            host.skipCount++
        }
    }
}
