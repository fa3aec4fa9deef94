package usecase

import app.lesson2.MessageData
import chat2.ChatRepository
import ll.t_2

/** Opens a lesson's chat channel: the opening (initiator) message goes to the backend, which answers with the tutor's first turn. */
class AccessChecker(private val repository: ChatRepository) {
    fun initiate(data: MessageData): t_2<Boolean> = repository.sendInitiate(data)
}
