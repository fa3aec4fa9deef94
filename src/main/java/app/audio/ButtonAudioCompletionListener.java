/*
 * Resets the player when a target-to-audio option's clip ends, and restores that option's speaker
 * icon unless the view is answered.
 */
package app.audio;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import com.raltefen.kaizenlanguages.R;

public final class ButtonAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TargetToAudioView owner;
    /**
     * Image button whose clip was playing; its icon is what gets restored.
     */
    public final AppCompatImageView view;

    public ButtonAudioCompletionListener(TargetToAudioView targetToAudioView, AppCompatImageView appCompatImageView) {
        this.owner = targetToAudioView;
        this.view = appCompatImageView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TargetToAudioView targetToAudioView = this.owner;
        AppCompatImageView appCompatImageView = this.view;
        Intrinsics.checkNotNullParameter(targetToAudioView, "this$0");
        Intrinsics.checkNotNullParameter(appCompatImageView, "$button");
        mediaPlayer.reset();
        // Once the view is marked answered the icon is left unchanged; only an unanswered view
        // gets the off icon back.
        if (!targetToAudioView.answered) {
            appCompatImageView.setImageResource(R.drawable.icon_listen_audio_off);
        }
    }
}
