/*
 * Short extensions that forward to the keyboard helper and to ViewGroup.suppressLayout.
 */
package common

import android.view.View
import android.view.ViewGroup
import extensions.hideKeyboard as closeKeyboard

/** The app's keyboard helper (package extensions) under the name the files of this package use. */
fun View.hideKeyboard() = closeKeyboard()

/** Holds back layout passes (while the screen is paused) until [resumeLayout]. */
fun ViewGroup.suspendLayout() = suppressLayout(true)

/**
 * Lifting suppression lets a layout requested in the meantime run again.
 */
fun ViewGroup.resumeLayout() = suppressLayout(false)
