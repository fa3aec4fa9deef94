/*
 * Gives typed access to the views of one chat suggestion: its container, content, pronunciation
 * and translation texts, and a speaker icon. Inflating builds the layout and hands its root to
 * bind, which looks the five views up by id in a fixed order and stops at the first one absent.
 * All fields are set once in the constructor and never change, so a binding stays tied to the view
 * tree it was built from.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout chat_suggestions.xml. */
public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatSuggestionContainer;

  @NonNull
  public final TextView chatSuggestionContent;

  @NonNull
  public final TextView chatSuggestionPronunciation;

  @NonNull
  public final TextView chatSuggestionTranslation;

  @NonNull
  public final ImageView chatSuggestionSpeaker;

  /**
   * Takes the root and its already found children; bind is the path that makes sure they all come
   * from the same tree.
   */
  public SuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatSuggestionContainer, @NonNull TextView chatSuggestionContent,
      @NonNull TextView chatSuggestionPronunciation, @NonNull TextView chatSuggestionTranslation,
      @NonNull ImageView chatSuggestionSpeaker) {
    this.rootView = rootView;
    this.chatSuggestionContainer = chatSuggestionContainer;
    this.chatSuggestionContent = chatSuggestionContent;
    this.chatSuggestionPronunciation = chatSuggestionPronunciation;
    this.chatSuggestionTranslation = chatSuggestionTranslation;
    this.chatSuggestionSpeaker = chatSuggestionSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached, with no parent.
   */
  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the root's layout params
    // while the view stays unattached until the explicit addView.
    View root = inflater.inflate(R.layout.chat_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A missing view jumps past the return to the throw, with id naming it. For example, a layout
    // without the speaker icon fails after the first four lookups succeed.
    missingId: {
      id = R.id.chat_suggestion_container;
      LinearLayout chatSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatSuggestionContainer == null) {
        break missingId;
      }
      id = R.id.chat_suggestion_content;
      TextView chatSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (chatSuggestionContent == null) {
        break missingId;
      }
      id = R.id.chat_suggestion_pronunciation;
      TextView chatSuggestionPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (chatSuggestionPronunciation == null) {
        break missingId;
      }
      id = R.id.chat_suggestion_translation;
      TextView chatSuggestionTranslation = ViewBindings.findChildViewById(rootView, id);
      if (chatSuggestionTranslation == null) {
        break missingId;
      }
      id = R.id.chat_suggestion_speaker;
      ImageView chatSuggestionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (chatSuggestionSpeaker == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new SuggestionItemBinding((LinearLayout) rootView, chatSuggestionContainer,
        chatSuggestionContent, chatSuggestionPronunciation, chatSuggestionTranslation,
        chatSuggestionSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
