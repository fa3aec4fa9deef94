/*
 * Tells the screen's listener, if one is set, that completion has finished.
 */
package app.lesson.completion

internal class DismissCompletionAction(
  private val screen: LessonCompletionPresenter
) : () -> Unit
{
  override fun invoke()
  {
    screen.listener?.onCompletionFinished()
  }
}
