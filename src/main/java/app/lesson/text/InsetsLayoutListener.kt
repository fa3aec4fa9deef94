/*
 * Runs once, on the first layout change. It removes itself, reads whether the keyboard shows,
 * hands that value to a new ImeVisibilityListener and reports it to the callback.
 */
package app.lesson.text

import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class InsetsLayoutListener(
    private val callback: (isVisible: Boolean) -> Unit
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        // Shared with ImeVisibilityListener, so later layouts fire only when the visibility
        // changes from this seeded value.
        val insetVisible = Ref.BooleanRef()
        insetVisible.element = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets)
            .isVisible(WindowInsetsCompat.Type.ime())
        val listener = ImeVisibilityListener(view, insetVisible, callback)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Reports the starting state at once, since the global listener stays silent until
        // something changes.
        callback(insetVisible.element)
    }
}
