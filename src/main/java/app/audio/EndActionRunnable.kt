/*
 * run swaps the word list for the answer: it hides listView, sets sentenceBuilderCorrectAnswer's
 * text to correctAnswer, where null leaves it empty, and then shows that text and sectionLayout.
 */
package app.audio

import android.view.View
import extensions.hide
import extensions.show

/**
 * Ends the wrong-answer animation of the sentence builder: the word list has slid away, and the
 * accepted answer takes its place with the speaker that replays it.
 */
class EndActionRunnable(
    private val listView: View,
    private val view: SentenceBuilderView,
    private val correctAnswer: String?
) : Runnable {
    override fun run() {
        listView.hide()
        view.binding.sentenceBuilderCorrectAnswer.text = correctAnswer
        view.binding.sentenceBuilderCorrectAnswer.show()
        (view.binding.sectionLayout as View).show()
    }
}
