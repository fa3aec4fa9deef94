package app.lesson2

import chatmodels.ResponseMethod

/** What the chat screen sends through ChatRepository: the learner's reply or the lesson's opening. */
data class MessageData(
    val uid: String?,
    val messageText: String,
    val lessonId: String,
    val channelId: String,
    val genderIdentity: String?,
    val responseMethod: ResponseMethod = ResponseMethod.CHAT_TEXT,
)
