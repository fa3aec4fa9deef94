/*
 * Thin one-line wrappers that expose the shared view helpers under several names. Pairs such as dp
 * and dpToPx, or show, visible and makeVisible, call the same helper and behave identically.
 */
package app.extensions

import android.content.Context
import android.view.View
import extensions.setDebouncedClickListener as setDebounced
import extensions.dpToPx as toPixels
import extensions.gone as goneView
import extensions.hide as hideView
import extensions.hideKeyboard
import extensions.invisible as invisibleView
import extensions.show as showView

// The app's view helpers (package extensions) under the names the files of this package use.

fun Int.dp(context: Context): Int = toPixels(context)

fun Int.dpToPx(context: Context): Int = toPixels(context)

fun View.gone() = goneView()

fun View.hide() = hideView()

fun View.invisible() = invisibleView()

fun View.show() = showView()

fun View.visible() = showView()

fun View.makeVisible() = showView()

fun View.onClick(action: () -> Unit) = setDebounced(action)

fun View.setDebouncedClickListener(action: () -> Unit) = setDebounced(action)

/** A touch on the view (outside the fields) closes the keyboard. */
fun View.hideKeyboardOnTouch() {
    setOnTouchListener { v, _ ->
        v.hideKeyboard()
        // Returning false leaves the touch unconsumed, so the view still receives it for clicks
        // and scrolling after the keyboard is hidden.
        false
    }
}

fun View.setupHideKeyboardOnTouch() = hideKeyboardOnTouch()
