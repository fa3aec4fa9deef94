/*
 * Looks up status_bar_height by name; a missing resource gives id 0 and a 0 inset.
 */
package support

import android.app.Activity

/** The height of the status bar, in pixels. */
fun resolveTopInset(activity: Activity): Int {
    val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
}
