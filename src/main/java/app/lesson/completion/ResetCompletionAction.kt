/*
 * Hides the progress bar, hands the lesson card to the listener, then signals that completion has
 * finished.
 */
package app.lesson.completion

internal class ResetCompletionAction(
  private val screen: LessonCompletionPresenter
) : () -> Unit
{
  override fun invoke()
  {
    screen.hideProgressBar()
    screen.listener?.showLesson(screen.lessonCard)
    screen.listener?.onCompletionFinished()
  }
}
