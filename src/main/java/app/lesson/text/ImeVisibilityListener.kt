/*
 * On each global layout, reads from the root window insets whether the soft keyboard shows, and
 * calls the callback only when that differs from the shared state.
 */
package app.lesson.text

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class ImeVisibilityListener(
    private val view: View,
    private val state: Ref.BooleanRef,
    private val callback: (isVisible: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets)
            .isVisible(WindowInsetsCompat.Type.ime())
        if (visible != state.element) {
            // The callback runs before the state updates, so it still sees the previous value in
            // state.
            callback(visible)
            state.element = visible
        }
    }
}
