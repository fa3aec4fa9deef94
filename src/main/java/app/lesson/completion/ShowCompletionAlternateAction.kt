/*
 * Only shows the lesson summary; chosen when no previous stats exist.
 */
package app.lesson.completion

internal class ShowCompletionAlternateAction(
  private val screen: LessonCompletionPresenter
) : () -> Unit
{
  override fun invoke()
  {
    screen.showLessonSummary()
  }
}
