/*
 * Gathers the package's view helpers as static methods so Java can call them, and most of them
 * forward to the extension functions. The rest do their work here: circle swap animations, the
 * selected state of option views, and edge-to-edge status bar setup. That setup finds the window
 * by walking the view's context. Nothing is kept between calls.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import com.raltefen.kaizenlanguages.utils.views.CircleView

/**
 * The app's view helpers as one object, the way Java code and some Kotlin code call them; they
 * hand on to the extension functions of this package.
 */
object ViewExtensions {
    /**
     * Each half of a circle animation lasts this long, so a full swap takes 600 ms.
     */
    private const val CIRCLE_MS = 300L

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun showView(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun makeInvisible(view: View) = view.invisible()

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

    @JvmStatic
    fun setThrottledClick(view: View, action: () -> Unit) = view.setDebouncedClickListener(action)

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 300L) = view.fadeIn(duration)

    @JvmStatic
    fun animateAlpha(view: View) = view.fadeIn()

    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = 300L, endAction: () -> Unit = {}) = view.fadeOut(duration, endAction)

    @JvmStatic
    fun hideAnimated(view: View, duration: Long, endAction: () -> Unit) = view.fadeOut(duration, endAction)

    /** Marks the views of one option as chosen or not; their drawables show the state. */
    @JvmStatic
    fun setSelectedState(views: List<View>, selected: Boolean, context: Context) {
        views.forEach { it.isSelected = selected }
    }

    /** A full circle (a free lesson left) shrinks away and comes back empty: the lesson is used. */
    @JvmStatic
    fun animateFullCircle(circle: CircleView, context: Context, level: Int) {
        // The empty circle is set in the end action, while the view is scaled to zero, so the swap
        // itself is never seen. The circle then grows back over another 300 ms.
        circle.animate().scaleX(0f).scaleY(0f).setDuration(CIRCLE_MS).withEndAction {
            circle.setEmptyCircle(level)
            circle.animate().scaleX(1f).scaleY(1f).setDuration(CIRCLE_MS).start()
        }.start()
    }

    /** An empty circle shrinks away and comes back full: the lesson is free again. */
    @JvmStatic
    fun animateEmptyCircle(circle: CircleView, level: Int) {
        // Mirrors animateFullCircle: shrink, set the full circle, grow back.
        circle.animate().scaleX(0f).scaleY(0f).setDuration(CIRCLE_MS).withEndAction {
            circle.setFullCircle(level)
            circle.animate().scaleX(1f).scaleY(1f).setDuration(CIRCLE_MS).start()
        }.start()
    }

    @JvmStatic
    fun prepareRootView(root: View) = root.prepareRootView()

    /** Draws the screen of [root] behind a transparent status bar, padded by the system bars. */
    @JvmStatic
    fun makeStatusBarEdgeToEdge(root: View) {
        // A view whose context has no Activity behind it finds no window; then only the insets are
        // applied.
        windowOf(root)?.let {
            // With decor fitting off, the content runs under the system bars, which is why inset
            // padding is applied next.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
        }
        root.applyWindowInsets()
    }

    /** Light status bar icons, for the dark screen of [root]. */
    @JvmStatic
    fun setSystemDarkTheme(root: View) {
        windowOf(root)?.let { WindowCompat.getInsetsController(it, root).isAppearanceLightStatusBars = false }
    }

    /**
     * Unwraps ContextWrappers until an Activity appears; e.g. a ContextThemeWrapper around an
     * Activity gives that Activity's window. A base context that is not a wrapper ends the loop
     * with null.
     */
    private fun windowOf(view: View): Window? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context.window
            context = context.baseContext
        }
        return null
    }
}
