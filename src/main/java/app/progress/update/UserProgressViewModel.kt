package app.progress.update

import androidx.lifecycle.ViewModel
import app.progress3.UserProgressRepository
import io.reactivex.rxkotlin.addTo
import logging.AppLogger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler

/**
 * Holds the subscriptions, the source repository and the background scheduler for progress
 * updates.
 */
class UserProgressViewModel(
        val disposable: CompositeDisposable,
        @JvmField val repository: UserProgressRepository,
        val ioScheduler: Scheduler
) : ViewModel() {

    /** Recalculates the stored progress (today's count and streak go by the date) and saves it (the repository stores what the server accepts). */
    fun updateUserProgress() {
        repository.getUserProgress()
            .flatMap { repository.updateUserProgress(it) }
            .ignoreElement()
            .subscribeOn(ioScheduler)
            .subscribe({}, { AppLogger.log("Progress update failed: ${it.message}") })
            .addTo(disposable)
    }
}
