/*
 * Long-press counterpart of the chat message tap handler. It notifies the holder's listener and
 * plays the message's slow audio through playSpeech, passing true as the flag where the tap
 * handler passes false.
 */
package app.chat;

import android.view.View;

import ads.Intrinsics;

import app.dictionary.model.CyclerMessage;

public final class AudioLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter.ChatItemHolder holder;
    public final CyclerMessage item;
    public final int position;

    public AudioLongClickListener(ChatAdapter.ChatItemHolder chatItemHolder, CyclerMessage cyclerMessage, int i) {
        this.holder = chatItemHolder;
        this.item = cyclerMessage;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter.ChatItemHolder chatItemHolder = this.holder;
        CyclerMessage cyclerMessage = this.item;
        int i = this.position;
        Intrinsics.checkNotNullParameter((Object) chatItemHolder, "this$0");
        Intrinsics.checkNotNullParameter((Object) cyclerMessage, "$item");
        chatItemHolder.listener.notifyClick();
        chatItemHolder.playSpeech(true, cyclerMessage.getAudioUrlSlow(), i);
        // Returning true consumes the long press, so Android does not also dispatch a regular
        // click and play the normal-speed clip on top.
        return true;
    }
}
