/*
 * Restores a saved scroll position once, on the next layout of the view it is attached to, and
 * then shows the fragment's loading state.
 */
package app.lessons2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.computeOffset

class ScrollRestoreListener(
    private val layoutManager: LinearLayoutManager,
    private val position: Int,
    private val offset: Int,
    private val fragment: TutorPanel
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes the listener one-shot; otherwise every later layout would
        // scroll the list back.
        v.removeOnLayoutChangeListener(this)
        // The stored offset goes through computeOffset with the fragment's context before
        // scrollToPositionWithOffset, which expects pixels.
        val offsetValue = computeOffset(offset, fragment.context)
        layoutManager.scrollToPositionWithOffset(position, offsetValue)
        fragment.showLoading()
    }
}
