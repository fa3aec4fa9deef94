/*
 * Once the player is prepared, builds a one-shot frame animation on the visualizer view with its
 * frames paced evenly across the clip's length, then starts the animation and playback together so
 * they stay in step.
 */
package app.audio

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer

class AudioPreparedListener(
    private val audioView: AudioToTargetView
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        val visualizer = audioView.binding.audioToTargetVisualizer
        // Each entry of a3.b_2.o() is used as a drawable resource id, and integer division splits
        // the clip evenly: a 3000 ms clip over 8 entries gives 375 ms per frame.
        val time: Int = mp.duration / a3.b_2.o().size
        visualizer.let {
            val animation = AnimationDrawable()
            val rsc = it.context.resources
            a3.b_2.o().forEach { frame ->
                rsc.getDrawable(frame, null)?.let { drawable -> animation.addFrame(drawable, time) }
            }
            it.setImageDrawable(animation)
            (it.drawable as AnimationDrawable).apply {
                isOneShot = true
                start()
            }
            mp.start()
        }
    }
}
