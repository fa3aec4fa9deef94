/*
 * Every click calls playExample(false) on the view it was built with; which view was clicked is
 * ignored.
 */
package app.audio

import android.view.View

/** A tap on the example plays it at normal speed; a long press plays it slowly. */
class ExplanationClickListener(private val view: ExplanationView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.playExample(false)
    }
}
