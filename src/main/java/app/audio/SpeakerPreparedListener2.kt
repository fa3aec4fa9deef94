/*
 * Once the MediaPlayer has prepared the example audio, it sets a speaker icon on the example text
 * and then starts playback.
 */
package app.audio

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import androidx.core.content.ContextCompat
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R

class SpeakerPreparedListener2(private val slow: Boolean, val view: ExplanationView) : MediaPlayer.OnPreparedListener {


    override fun onPrepared(mp: MediaPlayer) {
        // Slow playback puts an animated drawable on the right of the example, given its intrinsic
        // size as bounds because setCompoundDrawables uses explicit bounds; normal playback gets
        // the static speaker-on resource.
        if(slow) {
            val ex = view.binding!!.explanationExample
            val drawable = ContextCompat.getDrawable(view.context, R.drawable.explanation_speaker_slow_animation) as AnimationDrawable
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            ex.setCompoundDrawables(null, null, drawable, null)
            drawable.start()
        } else {
            LessonTextHelper
                    .helpers
                    .setDrawableResources(view.binding.explanationExample, R.drawable.explanation_speaker_on)
        }
        mp.start()
    }
}
