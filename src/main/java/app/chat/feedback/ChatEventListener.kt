package app.chat.feedback

import app.lesson2.ChatTuple
import app.lesson.text.OptionalValue
import app.display.m0_2
import com.raltefen.kaizenlanguages.data.chat.FirebasePayload
import com.raltefen.kaizenlanguages.data.chat.FirebaseUserResponse
import logging.AppLogger
import ll.o_2
import cd.i
import uc.j_2

/**
 * Forwards chat snapshots to observer as parsed tuples. Database errors end the stream.
 */
class ChatEventListener(
    private val observer: o_2<OptionalValue<ChatTuple>>,
    private val chatRefs: ChatDbReferences,
    private val uid: String
): pc.a_2 {

    override fun a(error: pc.b_2) {
        AppLogger.error("DatabaseError: " + error.b + " ")
        // The error is wrapped in a Throwable built from its message.
        observer.c(Throwable(error.b))
    }

    override fun b(snapshot: m0_2, previousChildName: String?) {
        //not required
    }

    override fun d(snapshot: m0_2, previousChildName: String?) {
        //not required
    }

    override fun c(snapshot: m0_2, previousChildName: String?) {
        // Snapshots with no children are skipped and emit nothing.
        if((snapshot.E as i).D.u() > 0) {
            // Reads the "message_type" child of the added snapshot
            val typeRef = (snapshot.F as pc.c_2).a("message_type")
            // Reads the child's data, and line 213 reads it as a String.
            val dataSnapshot = i.f((snapshot.E as i).D.e0(j_2("message_type")))
            val type = m0_2(typeRef, dataSnapshot, 5).c(String::class.java)

            // Only the exact value "response" sets isBot.
            val isBot = type == "response"

            // Exactly one of the two payloads is parsed. The other stays null, and both are passed
            // to the mapper.
            val responsePayload = if(!isBot) snapshot.c(FirebasePayload::class.java) else null
            val userResponse = if(isBot) snapshot.c(FirebaseUserResponse::class.java) else null
            val data = OptionalValue(chatRefs.chatMapper.toChatTuple(responsePayload, userResponse, uid))
            observer.f(data)
        }
    }

    override fun e(snapshot: m0_2) {
        //not required
    }

}
