package app.lesson.completion

/** The completion screen's presenter, as the screen holds it. */
interface CompletionPresenter
