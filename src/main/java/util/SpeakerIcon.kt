@file:JvmName("DecoderUtils")

package util

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.raltefen.kaizenlanguages.R

/** The speaker of a suggestion played slowly: its animated icon, running while the audio plays. */
fun setSpeakerIcon(view: ImageView, context: Context) {
    view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chat_suggestion_speaker_animation))
    (view.drawable as? AnimationDrawable)?.start()
}

/** The example played slowly shows the same animated speaker. */
fun showSlowSpeaker(view: ImageView, context: Context) = setSpeakerIcon(view, context)
