/*
 * Context extensions forwarding to utils.AppUtils with this as context; runAfterSound wraps block
 * in a Runnable for the Java helper.
 */
package app.audio

// The answer's feedback (utils.AppUtils) as the card views call it.

/** The answer's feedback sound, then [block]. */
fun android.content.Context.runAfterSound(correct: Boolean, block: () -> Unit) =
    utils.AppUtils.playFeedbackSound(this, correct, Runnable(block))

/** The answer's feedback sound. */
fun android.content.Context.showLoading(correct: Boolean) = utils.AppUtils.showFeedback(this, correct)

fun android.content.Context.vibrate(millis: Long) = utils.AppUtils.vibrate(this, millis)
