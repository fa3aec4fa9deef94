/*
 * Each extension forwards unchanged to an aliased helper from package extensions, so these names
 * behave exactly like those helpers.
 */
package views

import android.content.Context
import android.view.View
import extensions.margin
import extensions.setDebouncedClickListener
import extensions.dpToPx as toPixels
import extensions.gone as goneView
import extensions.hide as hideView
import extensions.prepareRootView as prepareRoot
import extensions.show as showView

// The app's view helpers (package extensions) under the names the files of this package use.

fun Int.dpToPx(context: Context): Int = toPixels(context)

fun View.gone() = goneView()

fun View.hide() = hideView()

fun View.show() = showView()

fun View.prepareRootView() = prepareRoot()

/**
 * This and setThrottledClickListener register the same debounced listener; only the name differs.
 */
fun View.setOnSafeClickListener(action: () -> Unit) = setDebouncedClickListener(action)

fun View.setThrottledClickListener(action: () -> Unit) = setDebouncedClickListener(action)

/**
 * Sides left null are passed on as null for margin to decide.
 */
fun View.updateMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    margin(start, top, end, bottom)
