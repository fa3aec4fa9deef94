/*
 * Tap handler for a suggestion row. It calls the holder's speaker callback with false, then plays
 * the suggestion's normal-speed audio with the same flag. The long-press handler does the same
 * with true and the slow audio.
 */
package app.chat;

import android.view.View;

import ads.Intrinsics;

import app.lesson2.Response;

public final class ItemClickListener implements View.OnClickListener {

  public final SuggestionViewHolder holder;

  public final Response.Suggestion item;

  @Override
  public final void onClick(View view) {
    SuggestionViewHolder suggestionViewHolder = this.holder;
    Response.Suggestion suggestion = this.item;
    Intrinsics.checkNotNullParameter((Object) suggestionViewHolder, "this$0");
    Intrinsics.checkNotNullParameter((Object) suggestion, "$item");
    suggestionViewHolder.getSpeakerClickListener().invoke(false);
    suggestionViewHolder.playAudio(false, suggestion.getSuggestionAudio());
  }

  public ItemClickListener(SuggestionViewHolder suggestionViewHolder, Response.Suggestion suggestion) {
    this.holder = suggestionViewHolder;
    this.item = suggestion;
  }
}
