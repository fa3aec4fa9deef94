/*
 * Forwards a tap on a chat response to its view holder: it first notifies the holder's interaction
 * listener, then asks the holder to select the response's click value at the stored position.
 */
package app.chat.ui;

import android.view.View;

import app.lesson2.ChatMessage;

public final class ItemClickListener implements View.OnClickListener {
  public final ChatMessageViewHolder owner;
  public final ChatMessage.Response response;
  public final int position;

  @Override
  public void onClick(final View it) {
    ChatMessageViewHolder owner = this.owner;
    ChatMessage.Response response = this.response;
    int position = this.position;
    owner.interactionListener.onInteraction();
    // Passing false here, while the long-click listener passes true with longClickValue, is what
    // lets selectResponse tell a plain click from a long one.
    owner.selectResponse(false, response.clickValue, position);
  }

  public ItemClickListener(ChatMessageViewHolder owner, ChatMessage.Response response, int position) {
    this.owner = owner;
    this.response = response;
    this.position = position;
  }
}
