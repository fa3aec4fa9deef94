/*
 * Long-press handler for a suggestion row. It calls the holder's speaker callback with true and
 * plays the suggestion's slow audio through playAudio(true, ...).
 */
package app.chat;

import android.view.View;

import ads.Intrinsics;

import app.lesson2.Response;

public final class ItemLongClickListener implements View.OnLongClickListener {

  public final SuggestionViewHolder holder;

  public final Response.Suggestion item;

  @Override
  public final boolean onLongClick(View view) {
    SuggestionViewHolder suggestionViewHolder = this.holder;
    Response.Suggestion suggestion = this.item;
    Intrinsics.checkNotNullParameter((Object) suggestionViewHolder, "this$0");
    Intrinsics.checkNotNullParameter((Object) suggestion, "$item");
    suggestionViewHolder.getSpeakerClickListener().invoke(true);
    suggestionViewHolder.playAudio(true, suggestion.getSuggestionAudioSlow());
    // Consuming the long press stops the tap handler from also firing and playing the normal-speed
    // clip.
    return true;
  }

  public ItemLongClickListener(SuggestionViewHolder suggestionViewHolder, Response.Suggestion suggestion) {
    this.holder = suggestionViewHolder;
    this.item = suggestion;
  }
}
