/*
 * The same four visibility and root forwards as in package views, each passing straight to its
 * aliased helper in extensions.
 */
package viewutils

import android.view.View
import extensions.gone as goneView
import extensions.hide as hideView
import extensions.prepareRootView as prepareRoot
import extensions.show as showView

// The app's view helpers (package extensions) under the names the files of this package use.

fun View.gone() = goneView()

fun View.hide() = hideView()

fun View.show() = showView()

fun View.prepareRootView() = prepareRoot()
