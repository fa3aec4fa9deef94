package app.chat.feedback

import app.content.GrammarRequest

/**
 * Shared set of grammar items, kept for the life of the process.
 */
object HintTracker {

    var trackedItems: MutableSet<GrammarRequest.GrammarData> = mutableSetOf()

}
