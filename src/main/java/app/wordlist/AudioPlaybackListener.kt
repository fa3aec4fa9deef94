/*
 * Updates a word row's speaker icon as AudioPlayer reports playback. Slow playback starts an
 * animation that uses the row's context, normal playback shows a static speaker, and stopping
 * restores the off icon.
 */
package app.wordlist

import androidx.appcompat.widget.AppCompatImageView
import media.AudioPlayer
import animation.AudioIconAnimator
import com.raltefen.kaizenlanguages.R

internal class Listener(
    private val view: AppCompatImageView,
    private val slow: Boolean,
    private val holder: WordsEncounteredAdapter.WordViewHolder
) : AudioPlayer.Listener {
    override fun onPlaybackStopped() {
        view.setImageResource(R.drawable.chat_audio_off)
    }

    override fun onPlaybackStarted() {
        if (slow) {
            AudioIconAnimator.animate(
                view,
                holder.binding.root.context
            )
        } else {
            view.setImageResource(R.drawable.chat_suggestion_speaker_3)
        }
    }
}
