/*
 * Compares days as strings: each stored timestamp is cut to the length of the provider's current
 * date, then matched against today and the day before. calculate returns a copy, so the progress
 * passed in is unchanged, and it always stamps lastUpdated with the current date and time.
 */
package app.calculators

import app.lesson.text.DateFormatter
import app.tracking.AnalyticsTracker
import pk.RaltefenRemoteSettings
import progress.UserProgress

/**
 * Brings stored progress up to the present before it is saved or added to: on a new day today's
 * score and completion count start again from zero, and a streak last kept up before yesterday is
 * broken.
 */
class ProgressCalculator(
    val dateProvider: DateFormatter,
    private val analytics: AnalyticsTracker,
    val scoreSettings: RaltefenRemoteSettings,
) {
    fun calculate(progress: UserProgress): UserProgress {
        val today = dateProvider.currentDate()
        // A null lastUpdated never equals today, so it counts as a new day and both daily values
        // reset to 0.
        val newDay = progress.lastUpdated?.take(today.length) != today
        val streakDay = progress.streakLastUpdated?.take(today.length)
        // A null streak date matches neither day, so the streak drops to 0.
        val streakKept = streakDay == today || streakDay == dateProvider.currentDate(daysAgo = 1)
        return progress.copy(
            todayScore = if (newDay) 0 else progress.todayScore,
            todayCompletionCount = if (newDay) 0 else progress.todayCompletionCount,
            currentStreak = if (streakKept) progress.currentStreak else 0,
            lastUpdated = dateProvider.currentDateTime(),
        )
    }

    /** [calculate], under the name the lesson result uses. */
    fun refresh(progress: UserProgress): UserProgress = calculate(progress)
}
