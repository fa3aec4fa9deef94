/*
 * show is imported as showView, leaving the name show free for this file's own View.show.
 */
package app.audio

import android.view.View
import extensions.setDebouncedClickListener
import extensions.show as showView

// The app's view helpers (package extensions) under the names the files of this package use.

fun View.show() = showView()

fun View.setDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)
