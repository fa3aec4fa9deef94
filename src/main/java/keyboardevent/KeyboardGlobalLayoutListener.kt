/*
 * Decides on every layout pass whether the soft keyboard covers the window, and tells the listener
 * only when that answer flips.
 */
package keyboardevent

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Watches the window's layout passes: when the visible part of the content root is smaller than
 * it by more than a fifth, the keyboard is taken to be open. The listener hears only changes.
 */
class KeyboardGlobalLayoutListener(
    private val activity: Activity,
    private val listener: KeyboardVisibilityListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    /**
     * Starts false, so passes with the keyboard closed report nothing until it first opens.
     */
    private var wasOpen = false

    override fun onGlobalLayout() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootView
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val height = root.height
        // Integer fifth: a root height of 2000 with a visible frame of 1200 gives 800 > 400, so
        // open; a root of height 0 is never open.
        val open = height > 0 && height - visibleFrame.height() > height / 5
        if (open != wasOpen) {
            wasOpen = open
            listener.onVisibilityChanged(open)
        }
    }
}
