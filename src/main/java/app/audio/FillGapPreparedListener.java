/*
 * Starts a text-message view's clip once the player is prepared, after first setting the
 * fill-the-gap speaker image. When flag is true the speaker runs an animation drawable. When it is
 * false it shows a static speaker frame. FillGapCompletionListener later puts the off icon back.
 */
package app.audio;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import app.payment.FillGapBinding;

import com.raltefen.kaizenlanguages.R;

import animation.DrawableAnimator;

public final class FillGapPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Chooses an animated speaker image (true) or a static one (false).
     */
    public final boolean flag;
    public final TextMessageView owner;

    public FillGapPreparedListener(boolean z, TextMessageView textMessageView) {
        this.flag = z;
        this.owner = textMessageView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        boolean z = this.flag;
        TextMessageView textMessageView = this.owner;
        Intrinsics.checkNotNullParameter(textMessageView, "this$0");
        if (z) {
            FillGapBinding fillGapBinding = textMessageView.binding;
            if (fillGapBinding != null) {
                AppCompatImageView fillTheGapSpeaker = fillGapBinding.fillTheGapSpeaker;
                Intrinsics.checkNotNullExpressionValue(fillTheGapSpeaker, "binding.fillTheGapSpeaker");
                DrawableAnimator.startAnimation(fillTheGapSpeaker, R.drawable.chat_suggestion_speaker_animation);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FillGapBinding fillGapBinding2 = textMessageView.binding;
            if (fillGapBinding2 == null) {
                // Either branch throws here if the binding was never initialized, and the clip
                // then never starts.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fillGapBinding2.fillTheGapSpeaker.setImageResource(R.drawable.chat_suggestion_speaker_3);
        }
        // Playback starts in both branches, only after the icon is set.
        mediaPlayer.start();
    }
}
