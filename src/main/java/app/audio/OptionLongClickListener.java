/*
 * Runs the same selection steps as a tap on a target-to-audio option, but plays the clip with flag
 * true. It consumes the long press, so the click handler doesn't also run.
 */
package app.audio;

import android.view.View;

import ads.Intrinsics;

public final class OptionLongClickListener implements View.OnLongClickListener {
    public final TargetToAudioView owner;
    public final int index;

    public OptionLongClickListener(TargetToAudioView targetToAudioView, int i) {
        this.owner = targetToAudioView;
        this.index = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        TargetToAudioView targetToAudioView = this.owner;
        int i = this.index;
        Intrinsics.checkNotNullParameter(targetToAudioView, "this$0");
        targetToAudioView.highlightButton(i);
        // The true flag differs from the tap path's false.
        targetToAudioView.playAudio(true, i);
        TargetToAudioView.Listener listener = targetToAudioView.listener;
        if (listener != null) {
            listener.onFinished2();
        }
        // Overwrites any earlier selection with this index.
        targetToAudioView.selectedIndex = Integer.valueOf(i);
        return true;
    }
}
