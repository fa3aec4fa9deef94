/*
 * On clip completion for an audio-to-target view, this resets the player and stops the view's
 * visualizer, the same stop AnswerClickListener performs before grading.
 */
package app.audio;

import android.media.MediaPlayer;

import ads.Intrinsics;

public final class PlaybackResetListener implements MediaPlayer.OnCompletionListener {
    public final AudioToTargetView owner;

    public PlaybackResetListener(AudioToTargetView audioToTargetView) {
        this.owner = audioToTargetView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioToTargetView audioToTargetView = this.owner;
        Intrinsics.checkNotNullParameter(audioToTargetView, "this$0");
        mediaPlayer.reset();
        // Stopping after the reset leaves the visualizer idle once the clip has ended.
        audioToTargetView.stopVisualizer();
    }
}
