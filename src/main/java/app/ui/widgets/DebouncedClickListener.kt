package app.ui.widgets

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted click.
 */
class DebouncedClickListener(val intervalMillis: Long, val action: () -> Unit) : View.OnClickListener {
    var lastClickTime = 0L
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) return
        action()
        // The time is stamped after the action returns, so the window starts when the action
        // finishes. For example, with an interval of 500 and an action ending at 1000, clicks
        // before 1500 are dropped.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
