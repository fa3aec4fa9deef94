/*
 * Replays a text-message view's audio with playAudio(true) on long press, and returns true so the
 * press is consumed.
 */
package app.audio;

import android.view.View;

import ads.Intrinsics;

public final class FillGapLongClickListener implements View.OnLongClickListener {
    public final TextMessageView owner;

    public FillGapLongClickListener(TextMessageView textMessageView) {
        this.owner = textMessageView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        TextMessageView textMessageView = this.owner;
        Intrinsics.checkNotNullParameter(textMessageView, "this$0");
        textMessageView.playAudio(true);
        return true;
    }
}
