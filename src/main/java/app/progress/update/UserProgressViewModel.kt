package app.progress.update

import androidx.lifecycle.ViewModel
import app.progress3.UserProgressRepository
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
) : ViewModel()
