package app.chat.feedback

import app.exercises2.ChatParser

/**
 * Pairs a database reference with the parser that turns chat snapshots into tuples.
 */
class ChatDbReferences(
    @JvmField val dbReference: pc.c_2,
    val chatMapper: ChatParser
)
