/*
 * Forwards a long press on a chat response to its view holder: it notifies the interaction
 * listener, then selects the response's long-click value at the stored position.
 */
package app.chat.ui;

import android.view.View;

import app.lesson2.ChatMessage;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final ChatMessageViewHolder owner;
  public final ChatMessage.Response response;
  public final int position;

  @Override
  public boolean onLongClick(final View it) {
    ChatMessageViewHolder owner = this.owner;
    ChatMessage.Response response = this.response;
    int position = this.position;
    owner.interactionListener.onInteraction();
    owner.selectResponse(true, response.longClickValue, position);
    // Returning true marks the long press as consumed, so Android does not also deliver a regular
    // click and fire ItemClickListener for the same gesture.
    return true;
  }

  public ItemLongClickListener(ChatMessageViewHolder owner, ChatMessage.Response response, int position) {
    this.owner = owner;
    this.response = response;
    this.position = position;
  }
}
