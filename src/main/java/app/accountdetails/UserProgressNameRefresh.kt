/*
 * Builds and saves a copy of the given UserProgress with the new display name and a fresh GMT
 * timestamp, as the last step of the combined update chain.
 */
package app.accountdetails

import io.reactivex.CompletableSource
import logging.AppLogger
import progress.UserProgress
import java.util.concurrent.Callable

class UserProgressNameRefresh(
    private val userProgress: UserProgress,
    private val name: String,
    private val viewModel: AccountDetailsViewModel
) : Callable<CompletableSource> {
    override fun call(): CompletableSource {
        // Runs only when the deferred Completable is subscribed, so the timestamp marks the moment
        // after both repository calls finished, not the button press.
        val updatedProgress = userProgress.copy(
            lastUpdated = viewModel.formatter.gmtTimestamp(),
            displayName = name
        )
        // doOnError only logs, so the error still reaches the chain's onError. ignoreElement drops
        // the saved value, leaving only completion.
        return viewModel.userProgressRepository.updateUserProgress(updatedProgress)
            .doOnError { AppLogger.e(it.toString()) }.ignoreElement()
    }
}
