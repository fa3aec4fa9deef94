/*
 * Bundles the chat database reference with the parser that turns snapshots into chat tuples.
 */
package app.chat.feedback

import app.exercises2.ChatParser

class ChatDbReferences(
    @JvmField val dbReference: com.google.firebase.database.DatabaseReference,
    val chatMapper: ChatParser
)
