/*
 * The aliases make hideView and showView mean only the extensions functions, never these wrappers.
 */
package app.util

import android.view.View
import extensions.hide as hideView
import extensions.show as showView

// The app's view helpers (package extensions) under the names the files of this package use.

fun View.hide() = hideView()

fun View.show() = showView()
