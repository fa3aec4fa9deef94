/*
 * Each WritingPresenterMvc callback forwards one value to presenter; nothing is stored, so a
 * presenter set later stays empty until the next callback.
 */
package app.writing.ui

import app.languages.HeaderUiData
import app.lesson.text.LessonTextHelper
import app.user.SharedUser
import progress.UserProgress

/**
 * Hands the writing tab's data to the views of its current view lifecycle; while there are none
 * (presenter is null) the data is dropped.
 */
class WritingPresenterHolder : WritingPresenterMvc {

    @JvmField
    var presenter: WritingView? = null

    /** The views, under the name some callers use. */
    val view: WritingView? get() = presenter

    override fun onProgressChanged(progress: UserProgress) {
        presenter?.bindProgress(progress)
    }

    override fun onUserChanged(user: SharedUser) {
        presenter?.setFreeUser(LessonTextHelper.isFreeUser(user))
    }

    override fun onHeaderChanged(header: HeaderUiData) {
        presenter?.bindHeader(header)
    }
}
