package dailyprogress

/** The user's progress (progress.UserProgress), read for the day's completed lessons, under the name some screens use. */
typealias DailyProgress = progress.UserProgress
