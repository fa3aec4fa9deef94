/*
 * Each listener reports position to holder.audioListener before playing, so the row is reported
 * even when its example has no audio.
 */
package app.ui.words

import android.view.View
import app.content.LookupResult

/** A tap on an example's speaker plays the example; the adapter's listener learns which row plays. */
class ExampleClickListener(
    private val holder: ExampleViewHolder,
    private val position: Int,
    private val item: LookupResult.ExampleResult
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.audioListener(position)
        // With no exampleDto or no audio, nothing plays.
        item.exampleDto?.audio?.let { holder.audioPlayer.play(it) }
    }
}

/** A long press on an example's speaker plays it slowly (the normal recording when it has no slow one). */
class ExampleLongClickListener(
    private val holder: ExampleViewHolder,
    private val position: Int,
    private val item: LookupResult.ExampleResult
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        holder.audioListener(position)
        (item.exampleDto?.audioSlow ?: item.exampleDto?.audio)?.let { holder.audioPlayer.play(it) }
        // Returning true consumes the long press, so the click listener does not fire as well.
        return true
    }
}
