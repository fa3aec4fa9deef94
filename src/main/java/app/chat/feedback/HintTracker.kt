package app.chat.feedback

import app.content.GrammarRequest

/**
 * Shared set of grammar items, kept for the life of the process.
 */
object HintTracker {

    var trackedItems: MutableSet<GrammarRequest.GrammarData> = mutableSetOf()

    /** The tracked items, under the name the chat screen clears them by. */
    val items: MutableSet<GrammarRequest.GrammarData> get() = trackedItems

    /** The tracked items, under the name the grammar card viewer lists them by. */
    val cards: MutableSet<GrammarRequest.GrammarData> get() = trackedItems
}
