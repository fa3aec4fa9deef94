/*
 * Starts a sentence-builder view's clip once prepared, marks the view busy and sets the playing
 * speaker image. The flag picks the target as in AudioOffCompletionListener: TRUE uses iconView,
 * while FALSE or null uses the image in sectionLayout. That completion listener clears isBusy and
 * restores the off icon on the same view.
 */
package app.audio;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import app.payment.LoadingListBinding;

import com.raltefen.kaizenlanguages.R;

public final class SpeakerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SentenceBuilderView owner;
    /**
     * Boxed flag; only Boolean.TRUE selects iconView, so null behaves like false.
     */
    public final Boolean flag;

    public SpeakerPreparedListener(SentenceBuilderView sentenceBuilderView, Boolean bool) {
        this.owner = sentenceBuilderView;
        this.flag = bool;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SentenceBuilderView sentenceBuilderView = this.owner;
        Boolean bool = this.flag;
        Intrinsics.checkNotNullParameter(sentenceBuilderView, "this$0");
        // Playback starts before the icon changes, unlike the fill-gap and flashcard prepared
        // listeners; isBusy stays true until AudioOffCompletionListener clears it.
        mediaPlayer.start();
        sentenceBuilderView.isBusy = true;
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            LoadingListBinding loadingListBinding = sentenceBuilderView.binding;
            if (loadingListBinding != null) {
                loadingListBinding.iconView.setImageResource(R.drawable.chat_suggestion_speaker_3);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        LoadingListBinding loadingListBinding2 = sentenceBuilderView.binding;
        if (loadingListBinding2 != null) {
            ((AppCompatImageView) loadingListBinding2.sectionLayout).setImageResource(R.drawable.chat_suggestion_speaker_3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
