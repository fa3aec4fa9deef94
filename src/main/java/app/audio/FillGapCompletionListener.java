/*
 * When a text-message view's clip completes, this resets the player and restores the fill-the-gap
 * speaker to its off image.
 */
package app.audio;

import android.media.MediaPlayer;

import ads.Intrinsics;

import app.payment.FillGapBinding;

import com.raltefen.kaizenlanguages.R;

public final class FillGapCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TextMessageView owner;

    public FillGapCompletionListener(TextMessageView textMessageView) {
        this.owner = textMessageView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TextMessageView textMessageView = this.owner;
        Intrinsics.checkNotNullParameter(textMessageView, "this$0");
        mediaPlayer.reset();
        FillGapBinding fillGapBinding = textMessageView.binding;
        if (fillGapBinding != null) {
            // Undoes FillGapPreparedListener, which set the speaker to an animated or static
            // playing image.
            fillGapBinding.fillTheGapSpeaker.setImageResource(R.drawable.chat_audio_off);
        } else {
            // An uninitialized binding takes this path, and throw null ends the call.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
