/*
 * On ACTION_UP only, passes the view's audioSource to its listener's onAudioSourceChanged; nothing
 * happens if either is null.
 */
package app.adfree

import android.view.MotionEvent
import android.view.View
import app.audio.AudioToTargetView

/** A tap on the highlighted answer of an audio card opens the word behind it. */
class ButtonTouchListener(private val view: AudioToTargetView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            view.audioSource?.let { view.listener?.onAudioSourceChanged(it) }
        }
        // false leaves the touch unconsumed, so the view's own handling still runs.
        return false
    }
}
