/*
 * DrawableAnimator sets the drawable and starts it only if it is an AnimationDrawable; both
 * speaker objects use it to play chat_suggestion_speaker_animation, and AudioAnimator.stop halts
 * the frames and puts back chat_audio_off.
 */
package animation

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.raltefen.kaizenlanguages.R

/** Plays a frame animation (an animation-list drawable) on a speaker icon. */
object DrawableAnimator {
    @JvmStatic
    fun startAnimation(view: ImageView, drawableRes: Int) {
        view.setImageResource(drawableRes)
        (view.drawable as? AnimationDrawable)?.start()
    }
}

/** The speaker icon of a word that plays slowly. */
object AudioIconAnimator {
    @JvmStatic
    fun animate(view: ImageView, context: Context) =
        DrawableAnimator.startAnimation(view, R.drawable.chat_suggestion_speaker_animation)
}

/** The speaker icon of the word sheet: animated while the word plays, off when it has stopped. */
object AudioAnimator {
    @JvmStatic
    fun start(view: ImageView, context: Context) =
        DrawableAnimator.startAnimation(view, R.drawable.chat_suggestion_speaker_animation)

    @JvmStatic
    fun stop(view: ImageView, context: Context) {
        (view.drawable as? AnimationDrawable)?.stop()
        // Runs after stop, since once the image is replaced view.drawable is no longer the running
        // animation.
        view.setImageResource(R.drawable.chat_audio_off)
    }
}
