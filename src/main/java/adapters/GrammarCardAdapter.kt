package adapters

/** The grammar cards' list adapter (app.grammar.GrammarAdapter) under the name the grammar card viewer uses. */
typealias GrammarCardAdapter = app.grammar.GrammarAdapter
