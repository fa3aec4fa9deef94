/*
 * When a flashcards view's clip ends, this resets the player and asks the view to show its
 * audio-off icon.
 */
package app.audio;

import android.media.MediaPlayer;

import ads.Intrinsics;

public final class FlashcardCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FlashcardsView owner;

    public FlashcardCompletionListener(FlashcardsView flashcardsView) {
        this.owner = flashcardsView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        FlashcardsView flashcardsView = this.owner;
        Intrinsics.checkNotNullParameter(flashcardsView, "this$0");
        mediaPlayer.reset();
        // The reset comes first, so the player is idle before the icon changes.
        flashcardsView.showAudioOffIcon();
    }
}
