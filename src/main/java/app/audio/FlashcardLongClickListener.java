/*
 * A long press on a flashcards view replays its audio through playAudio(true), and returning true
 * consumes the press.
 */
package app.audio;

import android.view.View;

import ads.Intrinsics;

public final class FlashcardLongClickListener implements View.OnLongClickListener {
    public final FlashcardsView owner;

    public FlashcardLongClickListener(FlashcardsView flashcardsView) {
        this.owner = flashcardsView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        FlashcardsView flashcardsView = this.owner;
        Intrinsics.checkNotNullParameter(flashcardsView, "this$0");
        flashcardsView.playAudio(true);
        return true;
    }
}
