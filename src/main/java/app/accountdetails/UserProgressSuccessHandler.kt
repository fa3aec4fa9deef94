/*
 * After a UserProgress load succeeds, logs at error level and posts the loaded progress to
 * userProgressLiveData for observers.
 */
package app.accountdetails

import logging.AppLogger
import progress.UserProgress

class UserProgressSuccessHandler(private val viewModel: AccountDetailsViewModel) : (UserProgress) -> Unit {
    override fun invoke(userProgress: UserProgress) {
        AppLogger.e("Successfully retrieved UserProgress ")
        viewModel.userProgressLiveData.postValue(userProgress)
    }
}
