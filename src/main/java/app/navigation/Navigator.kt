/*
 * Declares the UI actions a screen can request: toasts, resource-based messages and errors,
 * navigation to a destination or a lesson with its progress, opening a URL, back handling and
 * closing the screen.
 */
package app.navigation

import androidx.annotation.StringRes
import progress.UserProgress

interface Navigator {

    fun showToast(
        message: String
    )

    fun showMessage(
        @StringRes messageRes: Int?
    )

    fun showErrorMessage(
        @StringRes messageRes: Int?
    )

    fun navigateTo(
        destination: String
    )

    fun navigateToLesson(
        lessonId: String,
        userProgress: UserProgress
    )

    fun openUrl(
        url: String,
        languageString: String
    )

    fun onBackPressed2()
    fun closeScreen()

}
