/*
 * Display contract for the completion screen: binding lesson progress, running count-up, fireworks
 * and lightning effects, showing streak and daily-goal changes, toggling the progress bar and
 * sections, and dismissal.
 */
package app.lesson.completion

import app.content.ExercisesProgressDto
import app.payment.CompletionBannerBinding
import progress.UserProgress

public interface CompletionView
{
  fun bindLesson(dto: ExercisesProgressDto)

  fun startCountUp()
  fun startFireworks()
  fun showStreakChange(
    oldProgress: UserProgress,
    progress: UserProgress
  )

  fun showStreakCelebration()
  fun getReviewItems(): List<CompletionBannerBinding>
  fun showProgressBar()
  fun hideProgressBar()
  fun hideCompletion()
  fun hideFeedback()
  fun playLightning()
  fun setListener2(screenListener: CompletionScreenListener)
  fun dismiss()

  // Three of the counts are nullable, so implementations must accept missing values.
  fun showDailyGoal(
    oldStreak: Int?,
    todayScore: Int,
    completedCount: Int?,
    totalLessons: Int?
  )

}
