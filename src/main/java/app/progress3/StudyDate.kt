package app.progress3

import progress.UserProgress

/** Whether the user studied today, so today becomes the last study date. */
fun UserProgress.shouldUpdateLastStudyDate(): Boolean = todayScore > 0 || todayCompletionCount > 0
