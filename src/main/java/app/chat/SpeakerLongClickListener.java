/*
 * Long-press handler for a pronunciation example's speaker icon, mirroring the tap handler but
 * using the slow audio. When the slow audio is non-null it reports the position, plays the clip if
 * a player exists, and changes the icon through DecoderUtils.showSlowSpeaker with the holder's
 * context instead of a fixed drawable.
 */
package app.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import util.DecoderUtils;

import app.lesson2.Content;

import media.AudioPlayer;

public final class SpeakerLongClickListener implements View.OnLongClickListener {
    public final Content content;
    public final PronunciationHolder holder;
    public final int position;

    public SpeakerLongClickListener(Content content2, PronunciationHolder pronunciationHolder, int i) {
        this.content = content2;
        this.holder = pronunciationHolder;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        Content content2 = this.content;
        PronunciationHolder pronunciationHolder = this.holder;
        int i = this.position;
        Intrinsics.checkNotNullParameter((Object) content2, "$content");
        Intrinsics.checkNotNullParameter((Object) pronunciationHolder, "this$0");
        String str = content2.contentAudioSlow;
        // With null slow audio nothing is notified, played or redrawn.
        if (str != null) {
            pronunciationHolder.listener.notifyPosition(i);
            AudioPlayer audioPlayer = pronunciationHolder.audioPlayer;
            if (audioPlayer != null) {
                audioPlayer.play(str);
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) pronunciationHolder.binding.exampleBlockSpeaker;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.exampleBlockSpeaker");
            DecoderUtils.showSlowSpeaker(appCompatImageView, pronunciationHolder.context);
        }
        // True is returned even when there is no slow audio, so a long press never falls through
        // to a regular click.
        return true;
    }
}
