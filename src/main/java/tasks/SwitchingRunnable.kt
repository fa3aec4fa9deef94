package tasks

import app.audio.FlashcardsView

/** Posted a moment after a flashcard's audio button was tapped: the button takes taps again. */
class SwitchingRunnable(private val view: FlashcardsView, private val kind: Int) : Runnable {
    override fun run() {
        view.pendingAudio = false
    }
}
