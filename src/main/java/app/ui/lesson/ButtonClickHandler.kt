/*
 * A click tells limitView's callback that the screen was dismissed; with no callback set, the
 * click does nothing.
 */
package app.ui.lesson

import android.view.View

/** The free lesson limit screen's continue button: the user goes on with the free lessons left. */
class ButtonClickHandler(private val limitView: FreeLessonLimitView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        limitView.callback?.onDismissed()
    }
}
