/*
 * Bridges Firebase child events into an Rx emitter. Each newly added chat child is parsed and
 * pushed as an OptionalValue of ChatTuple. A cancelled query ends the stream with an error.
 * Changes, moves and removals are ignored, so edits to existing messages never reach the observer.
 */
package app.chat.feedback

import app.lesson2.ChatTuple
import app.lesson.text.OptionalValue
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.raltefen.kaizenlanguages.data.chat.FirebasePayload
import com.raltefen.kaizenlanguages.data.chat.FirebaseUserResponse
import logging.AppLogger
import io.reactivex.ObservableEmitter

class ChatEventListener(
    private val observer: ObservableEmitter<OptionalValue<ChatTuple>>,
    private val chatRefs: ChatDbReferences,
    private val uid: String
): ChildEventListener {

    override fun onCancelled(error: DatabaseError) {
        AppLogger.error("DatabaseError: " + error.message + " ")
        // The emitter terminates after onError, so later child events are not delivered, and the
        // Throwable carries only the message text.
        observer.onError(Throwable(error.message))
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        //not required
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        //not required
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // Childless snapshots are skipped, so an empty node produces no emission.
        if(snapshot.childrenCount > 0) {
            // Reads the "message_type" child of the added snapshot as a String
            val type = snapshot.child("message_type").getValue(String::class.java)

            // A missing message_type reads as null and counts as not a bot, so such a snapshot is
            // parsed as FirebasePayload.
            val isBot = type == "response"

            val responsePayload = if(!isBot) snapshot.getValue(FirebasePayload::class.java) else null
            val userResponse = if(isBot) snapshot.getValue(FirebaseUserResponse::class.java) else null
            // Exactly one of the two parsed objects is non-null, and the other goes to toChatTuple
            // as null.
            val data = OptionalValue(chatRefs.chatMapper.toChatTuple(responsePayload, userResponse, uid))
            observer.onNext(data)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        //not required
    }

}
