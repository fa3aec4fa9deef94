/*
 * Tap handler for a pronunciation example's speaker icon. If the content has normal-speed audio,
 * it reports the row position to the holder's listener, plays the clip when a player is attached,
 * and sets a fixed speaker drawable. If contentAudio is null, the tap does nothing.
 */
package app.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import app.lesson2.Content;

import com.raltefen.kaizenlanguages.R;

import media.AudioPlayer;

public final class SpeakerClickListener implements View.OnClickListener {
  public final Content content;

  public final PronunciationHolder holder;

  public final int position;

  public SpeakerClickListener(Content content2, PronunciationHolder pronunciationHolder, int i) {
    this.content = content2;
    this.holder = pronunciationHolder;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    Content content2 = this.content;
    PronunciationHolder pronunciationHolder = this.holder;
    int i = this.position;
    Intrinsics.checkNotNullParameter((Object) content2, "$content");
    Intrinsics.checkNotNullParameter((Object) pronunciationHolder, "this$0");
    String str = content2.contentAudio;
    if (str != null) {
      pronunciationHolder.listener.notifyPosition(i);
      AudioPlayer audioPlayer = pronunciationHolder.audioPlayer;
      // The player may be absent; in that case nothing plays but the icon still changes.
      if (audioPlayer != null) {
        audioPlayer.play(str);
      }
      ((AppCompatImageView) pronunciationHolder.binding.exampleBlockSpeaker).setImageResource(R.drawable.chat_suggestion_speaker_3);
    }
  }
}
