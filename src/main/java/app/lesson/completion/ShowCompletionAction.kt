/*
 * Same steps as ResetCompletionAction: hide the progress bar, show the lesson card, then signal
 * that completion has finished.
 */
package app.lesson.completion

internal class ShowCompletionAction(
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
