/*
 * Click handler for one chat message row. A tap notifies the holder's listener first, then plays
 * the message's normal-speed audio through the holder at the row position captured when the
 * listener was built. The long-press handler does the same with the slow audio.
 */
package app.chat;

import android.view.View;

import ads.Intrinsics;

import app.dictionary.model.CyclerMessage;

public final class AudioClickListener implements View.OnClickListener {
  public final ChatAdapter.ChatItemHolder holder;

  public final CyclerMessage item;

  public final int position;

  public AudioClickListener(ChatAdapter.ChatItemHolder chatItemHolder, CyclerMessage cyclerMessage, int i) {
    this.holder = chatItemHolder;
    this.item = cyclerMessage;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    ChatAdapter.ChatItemHolder chatItemHolder = this.holder;
    CyclerMessage cyclerMessage = this.item;
    int i = this.position;
    Intrinsics.checkNotNullParameter((Object) chatItemHolder, "this$0");
    Intrinsics.checkNotNullParameter((Object) cyclerMessage, "$item");
    chatItemHolder.listener.notifyClick();
    chatItemHolder.playSpeech(false, cyclerMessage.getAudioUrl(), i);
  }
}
