package app.progress.update

import androidx.lifecycle.ViewModel
import app.progress3.UserProgressRepository
import app.tasks.LiveDataObserver
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import logging.AppLogger
import progress.UserProgress
import disposables.CompositeDisposable
import scheduling.Scheduler

/**
 * Holds the subscriptions, the source repository and the background scheduler for progress
 * updates.
 */
class UserProgressViewModel(
        val disposable: CompositeDisposable,
        @JvmField val repository: UserProgressRepository,
        val ioScheduler: Scheduler
) : ViewModel() {

    /** Recalculates the stored progress (today's count and streak go by the date) and saves it. */
    fun updateUserProgress() {
        repository.getUserProgress()
            .flatMap { repository.updateUserProgress(it) }
            .flatMapCompletable(LiveDataObserver(this, 9) as Function<UserProgress, Completable>)
            .subscribeOn(ioScheduler)
            .subscribe({}, { AppLogger.log("Progress update failed: ${it.message}") })
            .addTo(disposable)
    }
}
