/*
 * Callback for each emission of getDailyProgress: it logs a line, then forwards the progress to
 * mutableUserProgress.
 */
package app.lessons.viewmodel

import progress.UserProgress
import logging.AppLogger

class UserProgressRetrievedObserver(val viewModel: LessonsViewModel) :
    (UserProgress) -> Unit {
    override fun invoke(userProgress: UserProgress) {
        AppLogger.log("Successfully retrieved UserProgress ")
        viewModel.mutableUserProgress.j(userProgress)
    }
}
