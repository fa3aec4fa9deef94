/*
 * Holds a CompletionView assigned after construction; reading it earlier throws.
 */
package app.lesson.completion

class CompletionViewState : CompletionPresenter
{
  lateinit var view: CompletionView
}
