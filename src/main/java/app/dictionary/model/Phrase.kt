package app.dictionary.model

/** One cycler-view phrase of a chat payload: the CyclerViews model under the name the chat code uses. */
typealias Phrase = CyclerViews
