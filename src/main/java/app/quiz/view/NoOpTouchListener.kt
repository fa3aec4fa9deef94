/*
 * Returning true from onInterceptTouchEvent claims every touch, so the list's items never get taps
 * or scrolls.
 */
package app.quiz.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Takes every touch of a list and does nothing with it, so a checked answer can't be changed. */
class NoOpTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
}
