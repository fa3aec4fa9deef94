package app.ui

import android.view.View
import extensions.setDebouncedClickListener

/** The app's debounced click (package extensions) under the name the files of this package use. */
fun View.setDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)
