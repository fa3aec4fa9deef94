package usecase

import app.lesson.text.OptionalValue
import app.lesson2.ChatTuple
import chat2.ChatRepository
import ll.n_2

/** Follows a chat channel (messages/{uid}/{lessonId}/{channelId}): each message written there, parsed for the tutor it comes from. */
class ResultsFetcher(private val repository: ChatRepository) {
    fun fetch(uid: String, lessonId: String, channelId: String, tutorId: String): n_2<OptionalValue<ChatTuple>> =
        repository.fetchMessages(lessonId, channelId, uid, tutorId)
}
