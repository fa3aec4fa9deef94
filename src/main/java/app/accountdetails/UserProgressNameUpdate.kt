/*
 * Saves a renamed, freshly timestamped copy of the UserProgress as the second step of the
 * name-only chain, after the repository call succeeds.
 */
package app.accountdetails

import io.reactivex.CompletableSource
import logging.AppLogger
import progress.UserProgress
import java.util.concurrent.Callable

class UserProgressNameUpdate(
    private val userProgress: UserProgress,
    private val name: String,
    private val viewModel: AccountDetailsViewModel
) : Callable<CompletableSource> {
    override fun call(): CompletableSource {
        val updatedProgress = userProgress.copy(
            lastUpdated = viewModel.formatter.gmtTimestamp(),
            displayName = name
        )
        // The logged error still propagates to ShowErrorTitleHandler. ignoreElement turns the save
        // into a plain Completable so that PostSuccessAction can follow it.
        return viewModel.userProgressRepository.updateUserProgress(updatedProgress)
            .doOnError { AppLogger.e(it.toString()) }.ignoreElement()
    }
}
