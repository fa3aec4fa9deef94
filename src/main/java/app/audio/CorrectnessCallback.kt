package app.audio

/**
 * Refreshes the view's choice buttons when a true value is received.
 */
class CorrectnessCallback(private val view: AudioToTargetView) : (Boolean) -> Unit {
    /**
     * A false value leaves the buttons unchanged.
     */
    override fun invoke(isCorrect: Boolean) {
        if (isCorrect) {
            view.setButtonsText(view.choices)
        }
    }
}
