/*
 * Each behaviour has one implementation (show, hide, fadeIn, fadeOut, dpToPx,
 * setDebouncedClickListener, applyWindowInsets), and the rest are one-line aliases, so editing the
 * implementation changes every alias. State lives only in click listener closures and in the one
 * InsetsUtils listener.
 */
package extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt

// The app's view helpers. Other packages reach them under other names (and the Java code through
// the ViewExtensions object); each of those hands on to the functions here.

private const val CLICK_INTERVAL_MS = 600L
private const val FADE_MS = 300L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE frees the view's space in the layout, unlike invisible, which keeps it.
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.visible() = show()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showViews() = show()

fun View.hideViews() = hide()

fun View.enable() {
    isEnabled = true
}

fun View.fadeIn(duration: Long = FADE_MS) {
    // Alpha is reset to 0 first, so even a view that is already visible fades in from clear; e.g.
    // with 300 ms it reaches full opacity 300 ms later.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).start()
}

/** Fades the view out, takes it out of the layout, then runs [endAction]. */
fun View.fadeOut(duration: Long = FADE_MS, endAction: () -> Unit = {}) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        // The view is hidden before alpha goes back to 1, so it is gone when it turns opaque
        // again, and a later show appears at full opacity.
        hide()
        alpha = 1f
        endAction()
    }.start()
}

/**
 * e.g. 16 dp at density 2.75 is 44 px; roundToInt rounds halves up, so 3 dp at 1.5 gives 4.5 and
 * then 5.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

fun Int.dpToPx(context: Context): Int = dpToPx(this, context)

fun Int.toPx(context: Context): Int = dpToPx(this, context)

@JvmName("toPxOf")
fun toPx(dp: Int, context: Context): Int = dpToPx(dp, context)

@JvmName("dpOf")
fun dp(dp: Int, context: Context): Int = dpToPx(dp, context)

fun Int.dp(context: Context): Int = dpToPx(this, context)

/** A list offset given in dp, in pixels. */
fun computeOffset(offset: Int, context: Context?): Int = if (context == null) offset else dpToPx(offset, context)

/** Runs [action] on a click, but not again for clicks that follow within 600 ms. */
fun View.setDebouncedClickListener(action: () -> Unit) {
    // last lives in this closure, so each listener has its own 600 ms window; starting at 0 lets
    // the first click through.
    var last = 0L
    setOnClickListener {
        // elapsedRealtime does not go backwards, so changing the wall clock cannot block or
        // release clicks.
        val now = SystemClock.elapsedRealtime()
        // e.g. clicks at 1000, 1400 and 1700 ms run the action at 1000 and 1700; the click at 1400
        // is dropped and does not move last.
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            action()
        }
    }
}

fun View.setDebouncedClick(listener: () -> Unit) = setDebouncedClickListener(listener)

fun View.setOnClick(action: () -> Unit) = setDebouncedClickListener(action)

fun View.setOnClickAction(action: () -> Unit) = setDebouncedClickListener(action)

fun View.setOnDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)

fun View.onDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)

fun View.setOnThrottledClickListener(action: () -> Unit) = setDebouncedClickListener(action)

fun View.onClick(action: () -> Unit) = setDebouncedClickListener(action)

fun View.runDelayed(action: () -> Unit) = setDebouncedClickListener(action)

/** Sets the margins that are given; the others stay as they are. */
fun View.margin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Views whose layout params carry no margins are left untouched.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    // Assigning layoutParams again makes the view lay out with the new margins.
    layoutParams = params
}

/**
 * Reads 0 when the params hold no margins, and setting it then does nothing; marginEnd below works
 * the same way.
 */
var View.marginStart: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    set(value) = margin(start = value)

var View.marginEnd: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    set(value) = margin(end = value)

/** Gives the view back the height its content needs. */
fun View.resetHeight() {
    // layoutParams must already be set, or this throws; assigning them again requests a new
    // layout.
    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // Focus is taken first, because the input method shows only for the focused view.
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Pads the views it is set on by the system bars, for screens drawn behind them: the status bar
 * at the top, the navigation bar at the bottom.
 */
object InsetsUtils : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Only the top and bottom system bar insets are used; e.g. a 24 px status bar and a 48 px
        // navigation bar give top 24 and bottom 48.
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
        // The bar sizes replace any top or bottom padding from the layout instead of adding to it;
        // left and right keep their values.
        v.setPadding(v.paddingLeft, bars.top, v.paddingRight, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}

fun View.applyWindowInsets() {
    setOnApplyWindowInsetsListener(InsetsUtils)
    // requestApplyInsets makes a view that is already attached get its insets now, not only at the
    // next change.
    requestApplyInsets()
}

fun View.prepareRootView() = applyWindowInsets()

fun View.setUpView() = applyWindowInsets()
