/*
 * WritingPresenter implements it; WritingPresenterHolder calls the bind methods and setFreeUser,
 * and taps reach a HowToLearnListener only between setListener and clearListener.
 */
package app.writing.ui

import app.languages.HeaderUiData
import progress.UserProgress

/** The writing tab's views. */
interface WritingView {
    fun setListener(listener: HowToLearnListener)

    fun clearListener()

    fun bindHeader(header: HeaderUiData)

    fun bindProgress(progress: UserProgress)

    /** A free user sees the go-premium banner, a subscriber the premium label. */
    fun setFreeUser(isFreeUser: Boolean)
}
