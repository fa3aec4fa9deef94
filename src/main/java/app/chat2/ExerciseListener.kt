/*
 * Callback contract for exercise events raised by the chat screen. Its method names and parameter
 * types match the calls made on ChatScreen's listener by the forwarding actions in this package,
 * such as answer submission, item added or completed, next step and skip.
 */
package app.chat2

import app.lesson2.ChatLessonData
import app.lesson2.Response
import app.model.ChatInput
import language.Gender

interface ExerciseListener {
    fun onAnswerSubmitted(answer: String, correction: Response.Correction)

    fun onAudioRequested(text: String, input: ChatInput)

    fun onBackRequested()

    fun onChoiceSelected(data: ChatLessonData)

    fun onClose()

    fun onFinish()

    fun onHintRequested()

    fun onItemAdded(correction: Response.Correction)

    fun onItemCompleted(instruction: Response.Instruction)

    fun onNextStep()

    fun onRetry()

    fun onSkipRequested()

    fun onStart2()

    fun onStateChanged(gender: Gender)

    fun onWordAnswered(answer: String, instruction: Response.Instruction)
}
