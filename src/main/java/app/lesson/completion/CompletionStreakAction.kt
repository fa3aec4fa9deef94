/*
 * Runs as a function after the progress counter step. It logs a first-streak analytics event at
 * most once, redraws the streak circles from the given progress, shows the lesson summary and
 * plays the completion sound.
 */
package app.lesson.completion

import analytics.AnalyticsEvent
import com.raltefen.kaizenlanguages.R
import progress.UserProgress
import app.lesson.text.LessonTextHelper

internal class CompletionStreakAction(
  private val screen: LessonCompletionPresenter,
  private val userProgress: UserProgress
) : () -> Unit
{
  override fun invoke()
  {
    // The first completed streak is reported only once
    val isStreakCompleted = screen.preferences.getBoolean("COMPLETED_FIRST_STREAK", false)
    // Only a streak of exactly 1 with the flag still false logs and sets the flag, so a later
    // streak-1 run skips it; a streak of 2 never logs.
    if (
      userProgress.currentStreak == 1 &&
      !isStreakCompleted
    )
    {
      screen.analytics.logEvent(AnalyticsEvent.didCompleteFirstStreak)
      screen.preferences.putBoolean("COMPLETED_FIRST_STREAK", true)
    }
    LessonTextHelper
      .updateStreakCircles(
        screen.activity,
        currentStreak = userProgress.currentStreak,
        todayScore = userProgress.todayScore,
        dailyGoal = userProgress.dailyGoal,
        streakCircles = screen.progressBars
      )
    screen.showLessonSummary()
    // With no listener set, the safe call skips the audio while the summary is still shown.
    screen.listener?.playAudio(R.raw.completion_audio, false)
  }
}
