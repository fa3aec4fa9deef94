package app.feedback2

import kotlin.jvm.internal.Lambda

/**
 * Do-nothing action that showFeedbackPrompt passes to fadeOutThen after hiding the prompt.
 */
object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
