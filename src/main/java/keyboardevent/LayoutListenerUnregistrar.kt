/*
 * Undoes a global layout listener's registration on the content root's view tree observer; the
 * root is looked up again on each call, so only the activity is kept.
 */
package keyboardevent

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewTreeObserver

/** Takes [layoutListener] off the window of [activity] again. */
class LayoutListenerUnregistrar(
    private val activity: Activity,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
) {
    fun unregister() {
        activity.findViewById<ViewGroup>(android.R.id.content).rootView
            .viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
