/*
 * Declares two message sends, each returning t_2<Boolean>, and a fetch of one lesson's chat for a
 * user as n_2<OptionalValue<ChatTuple>>.
 */
package chat2

import app.lesson.text.OptionalValue
import app.lesson2.ChatTuple
import app.lesson2.MessageData
import ll.n_2
import ll.t_2

interface ChatRepository {

    fun sendResponse(data: MessageData): t_2<Boolean>
    fun sendInitiate(data: MessageData): t_2<Boolean>
    fun fetchMessages(
        path: String,
        uId: String,
        lessonId: String,
        userName: String
    ): n_2<OptionalValue<ChatTuple>>
}
