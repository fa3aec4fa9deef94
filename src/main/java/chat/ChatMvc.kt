/*
 * An interface only: the screen hands it a Listener through attach, and the view reports user
 * actions and lesson completion back through that listener.
 */
package chat

import app.chat2.ExerciseListener
import app.lesson2.ChatLessonData
import app.lesson2.ChatTuple
import app.lesson2.Response
import app.model.KanaInputMode
import app.model.Result
import app.model.Signal
import chatmodels.ResponseMethod

/** The chat lesson's view, as the chat screen drives it. */
interface ChatMvc {
    /** What the chat view asks of its screen, besides the exercise events of [ExerciseListener]. */
    interface Listener : ExerciseListener {
        fun onStartListening()
        fun onInstructionShown(instruction: Response.Instruction)
        fun onChatAreaClicked()
        fun onOverlayClicked()
        fun onHeaderClicked()
        fun onGoAdFreeClicked()
        fun onLessonCompleted(result: ChatLessonData)
        /**
         * The ResponseMethod tells the screen whether the message was typed or spoken.
         */
        fun onSendMessage(message: String, responseMethod: ResponseMethod)
        fun onSubscribeClicked()
        fun onSelect()
    }

    fun initialize()
    fun setupViews()
    fun attach(listener: Listener)
    fun resume()
    fun stop()
    fun release()
    fun showResponse(response: Result<ChatTuple>)
    fun showMessage(message: String)
    fun showUserMessage(speechResult: String, inputMethodUsed: ResponseMethod)
    fun sendUserMessage(sentence: String, inputMethodUsed: ResponseMethod)
    fun onTagsUpdated(signal: Signal)
    fun hideProgress()
    fun scrollToBottom()
    fun stopAudio()
    fun setCharacterSet(mode: KanaInputMode)
    fun toggleTranslation(show: Boolean)
    fun showChatInput()
    fun showHint()
    fun skipExercise()
    fun openMenu()
    fun hideMenu()
    fun closeMenu()
    fun collapseTutorSelector()
    fun setOverlayVisible(visible: Boolean)
    fun hideNudge()
    fun hideSkipDialog()
}
