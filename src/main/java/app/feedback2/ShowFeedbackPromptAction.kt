/*
 * Hides the feedback panel with a 400 ms animation and passes FadeOutAction as the callback, the
 * same pattern showFeedbackPrompt uses.
 */
package app.feedback2

import app.views.ViewExtensions
import kotlin.jvm.internal.Lambda

class ShowFeedbackPromptAction(val presenterImpl: HomePresenterImpl) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ViewExtensions.hideAnimated(presenterImpl.binding.feedback.root, 400, FadeOutAction(presenterImpl))
    }
}
