package grammar

/** The grammar cards the chat lesson has shown (app.chat.feedback.HintTracker), under the name the grammar card viewer lists them by. */
typealias DefaultGrammarCards = app.chat.feedback.HintTracker
