package util

import android.view.View
import extensions.hideKeyboard as closeKeyboard

/** The app's view helper (package extensions) under the name the files of this package use. */
fun View.hideKeyboard() = closeKeyboard()
