/*
 * Forwards an added correction item to the host's listener, then bumps one of the host's two
 * counters by card type.
 */
package app.chat2

import app.lesson2.Response

class ItemAddedFunction(val host: ChatScreen) : (Response.Correction) -> Unit {
    override fun invoke(item: Response.Correction) {
        host.listener?.onItemAdded(item)
        // The counters change even when the listener is null; a null or any non-"grammar" cardType
        // counts as a skip.
        if (item.cardType == "grammar") {
            host.hintCount++
        } else {
            host.skipCount++
        }
    }
}
