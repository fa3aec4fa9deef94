/*
 * Implemented by the tab's host and called by WritingPresenter from its throttled click listeners.
 */
package app.writing.ui

import app.model.Script

/** The taps of the writing tab. */
interface HowToLearnListener {
    /** The premium icon on the in-app-ads plan. */
    fun onPremiumUnlocked()

    /** The premium icon on any other plan. */
    fun onPremiumLocked()

    /** The go-premium banner. */
    fun onPremiumClick()

    fun onHowToLearnClick()

    /**
     * WritingPresenter passes Hiragana or Katakana, depending on which entry was tapped.
     */
    fun onKanaSelected(script: Script)
}
