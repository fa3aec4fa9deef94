/*
 * Callbacks that the completion screen sends to its host for showing lessons, progress and
 * results, playing audio, reporting errors, and signalling that the completion flow has finished.
 */
package app.lesson.completion

import lesson.LessonEndType
import app.model.LessonFeedback

interface CompletionScreenListener
{
  fun showLesson(lesson: LessonFeedback?)
  fun showLessonProgress(
    endType: LessonEndType,
    lesson: LessonFeedback?
  )

  fun showStreakDialog()
  fun showNextLesson()
  fun showResults()
  fun playAudio(
    resId: Int,
    pause: Boolean
  )

  fun onCompletionFinished()
  fun showXpBadge()
  fun showError(message: String?)
  fun showRetry()
}
