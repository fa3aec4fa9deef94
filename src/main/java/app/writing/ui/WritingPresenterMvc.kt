/*
 * Implemented by WritingPresenterHolder, which turns each call into one WritingView method call.
 */
package app.writing.ui

import app.languages.HeaderUiData
import app.user.SharedUser
import progress.UserProgress

/** What the writing tab's data source hands to its views. */
interface WritingPresenterMvc {
    fun onProgressChanged(progress: UserProgress)

    fun onUserChanged(user: SharedUser)

    fun onHeaderChanged(header: HeaderUiData)
}
