package app.writing.ui

import app.model.Script

/** What the writing tab asks of the screen that hosts it. */
interface WritingScreenCallback {
    /** The go-ad-free screen, opened from the tab named by parentTag at its section fileName. */
    fun openUrl(parentTag: String, fileName: String)

    /** The subscribe preview, opened from the tab named by parentTag. */
    fun showToast(parentTag: String)

    /** The payment screen, opened from the tab named by parentTag. */
    fun navigateTo(parentTag: String)

    /** The how-to-learn overlay. */
    fun onDismissed()

    /** The kana picker for the script. */
    fun openKanaPractice(kanaType: Script)
}
