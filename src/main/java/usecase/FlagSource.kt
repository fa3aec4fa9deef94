package usecase

import app.lesson2.MessageData
import chat2.ChatRepository
import ll.t_2

/** Sends the learner's reply in a lesson's chat channel. */
class FlagSource(private val repository: ChatRepository) {
    fun send(data: MessageData): t_2<Boolean> = repository.sendResponse(data)
}
