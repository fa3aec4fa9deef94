/*
 * A long press replays an audio-to-target view's clip through playAudio(true) and returns true to
 * consume the press.
 */
package app.audio;

import android.view.View;

import ads.Intrinsics;

public final class SpeakLongClickListener implements View.OnLongClickListener {
    public final AudioToTargetView owner;

    public SpeakLongClickListener(AudioToTargetView audioToTargetView) {
        this.owner = audioToTargetView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        AudioToTargetView audioToTargetView = this.owner;
        Intrinsics.checkNotNullParameter(audioToTargetView, "this$0");
        audioToTargetView.playAudio(true);
        return true;
    }
}
