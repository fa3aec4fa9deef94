/*
 * An RxJava error-resume Function. It logs the failure's message and answers with the progress
 * Single from target. target must be a UserProgressRepository, or the cast throws
 * ClassCastException.
 */
package app.callbacks

import app.progress3.UserProgressRepository
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import logging.AppLogger
import progress.UserProgress

/**
 * What a failed progress sync resumes with: the progress stored on the device ([target] is the
 * user progress repository; kind 3 is the sign-in sync of BaseViewModel).
 */
class ProgressErrorHandler(private val target: Any, private val kind: Int) : Function<Throwable, SingleSource<UserProgress>> {
    override fun apply(error: Throwable): SingleSource<UserProgress> {
        AppLogger.log("syncUserProgress failed: " + error.message)
        return (target as UserProgressRepository).getUserProgress()
    }
}
