/*
 * Selects a target-to-audio option on tap. It highlights the option, plays its clip with flag
 * false, notifies the listener through onFinished2 and records the index as selectedIndex.
 */
package app.audio;

import android.view.View;

import ads.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final TargetToAudioView owner;
    public final int index;

    public OptionClickListener(TargetToAudioView targetToAudioView, int i) {
        this.owner = targetToAudioView;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TargetToAudioView targetToAudioView = this.owner;
        int i = this.index;
        Intrinsics.checkNotNullParameter(targetToAudioView, "this$0");
        targetToAudioView.highlightButton(i);
        // Playback is requested for the same index that was just highlighted.
        targetToAudioView.playAudio(false, i);
        TargetToAudioView.Listener listener = targetToAudioView.listener;
        if (listener != null) {
            listener.onFinished2();
        }
        // selectedIndex is written last, after playback was requested, and overwrites any earlier
        // choice.
        targetToAudioView.selectedIndex = Integer.valueOf(i);
    }
}
