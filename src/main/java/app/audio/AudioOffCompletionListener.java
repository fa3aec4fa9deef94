/*
 * Resets a sentence-builder view's player and speaker icon when a clip finishes. The flag picks
 * which binding image gets the off icon: TRUE targets iconView, while FALSE or null targets the
 * image held in sectionLayout. It pairs with SpeakerPreparedListener, which sets isBusy true and
 * the playing icon on the same views.
 */
package app.audio;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import app.payment.LoadingListBinding;

import com.raltefen.kaizenlanguages.R;

public final class AudioOffCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SentenceBuilderView owner;
    /**
     * Boxed flag; only Boolean.TRUE selects iconView, so null behaves like false.
     */
    public final Boolean flag;

    public AudioOffCompletionListener(SentenceBuilderView sentenceBuilderView, Boolean bool) {
        this.owner = sentenceBuilderView;
        this.flag = bool;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SentenceBuilderView sentenceBuilderView = this.owner;
        Boolean bool = this.flag;
        Intrinsics.checkNotNullParameter(sentenceBuilderView, "this$0");
        // Reset returns the player to its idle state so it can take a new source, and clearing
        // isBusy marks playback as over.
        mediaPlayer.reset();
        sentenceBuilderView.isBusy = false;
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            LoadingListBinding loadingListBinding = sentenceBuilderView.binding;
            if (loadingListBinding != null) {
                loadingListBinding.iconView.setImageResource(R.drawable.chat_audio_off);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached for a FALSE or null flag; the binding must already be initialized or the access
        // throws.
        LoadingListBinding loadingListBinding2 = sentenceBuilderView.binding;
        if (loadingListBinding2 != null) {
            ((AppCompatImageView) loadingListBinding2.sectionLayout).setImageResource(R.drawable.chat_audio_off);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
