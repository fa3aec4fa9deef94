package app.audio

import android.view.View
import extensions.setDebouncedClickListener
import extensions.show as showView

// The app's view helpers (package extensions) under the names the files of this package use.

fun View.show() = showView()

fun View.setDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)

/** The answer's feedback sound, then [block]. */
fun android.content.Context.runAfterSound(correct: Boolean, block: () -> Unit) =
    utils.AppUtils.playFeedbackSound(this, correct, Runnable(block))

/** The answer's feedback sound. */
fun android.content.Context.showLoading(correct: Boolean) = utils.AppUtils.showFeedback(this, correct)

fun android.content.Context.vibrate(millis: Long) = utils.AppUtils.vibrate(this, millis)
