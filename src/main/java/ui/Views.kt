package ui

import android.view.View
import extensions.hide as hideView

/** The app's view helper (package extensions) under the name the files of this package use. */
fun View.hide() = hideView()
