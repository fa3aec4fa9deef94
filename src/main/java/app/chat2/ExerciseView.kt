/*
 * Display commands a presenter can issue to an exercise screen: showing or hiding feedback,
 * buttons, progress and translation, enabling input, playing audio and scrolling. setListener
 * attaches the ExerciseListener that receives the screen's user events, so the two interfaces
 * together form a two-way view and listener pair.
 */
package app.chat2

import app.lesson2.ChatTuple
import app.model.ChatInput
import app.model.KanaInputMode

interface ExerciseView {
    fun dismiss()

    fun disableInput()

    fun enableInput()

    fun hideFeedback()

    fun hideKeyboard()

    fun hideNextButton()

    fun hideProgress()

    fun hideSkipButton()

    fun hideTranslation()

    fun playAnswerAudio(text: String, input: ChatInput)

    fun playAudioForType(text: String, input: ChatInput)

    fun refresh()

    fun scrollToBottom()

    fun setListener(listener: ExerciseListener)

    fun setNextEnabled(enabled: Boolean)

    fun setSkipEnabled(enabled: Boolean)

    fun showCompletion()

    fun showCorrect()

    fun showError()

    fun showFeedback()

    fun showHint(tuple: ChatTuple)

    fun showLoading()

    fun showMessage(message: String)

    fun showNextButton()

    fun showPrompt()

    fun showResult()

    fun showSkipButton()

    fun showStatus(mode: KanaInputMode)

    fun showTranslation()
}
