/*
 * Holds the example row's binding, context and optional audio player. It wraps the speaker
 * callback in a PositionListener, so that notifyPosition(n) calls onSpeakerClick(n) with the same
 * position.
 */
package app.chat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import example.ExampleBlockItemBinding
import media.AudioPlayer

/** A card's example, which its speaker plays. */
class PronunciationHolder(
    @JvmField val binding: ExampleBlockItemBinding,
    @JvmField val context: Context,
    @JvmField val audioPlayer: AudioPlayer?,
    onSpeakerClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /** Tells the card which example plays. */
    fun interface PositionListener {
        fun notifyPosition(position: Int)
    }

    @JvmField
    val listener = PositionListener { onSpeakerClick(it) }
}
