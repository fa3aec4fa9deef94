/*
 * Wraps the words_encountered_item layout: a ConstraintLayout root with four TextViews and the
 * ImageView word_speaker. Both inflate overloads build the tree unattached and end in bind, which
 * looks each child up by id and only builds the binding when all five are found. Every field is
 * final and set once in the constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout words_encountered_item.xml. */
public final class WordsEncounteredItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView wordHiragana;

  @NonNull
  public final TextView wordMixed;

  @NonNull
  public final TextView wordTranslation;

  @NonNull
  public final TextView wordLabel;

  @NonNull
  public final ImageView wordSpeaker;

  public WordsEncounteredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wordHiragana, @NonNull TextView wordMixed,
      @NonNull TextView wordTranslation, @NonNull TextView wordLabel,
      @NonNull ImageView wordSpeaker) {
    this.rootView = rootView;
    this.wordHiragana = wordHiragana;
    this.wordMixed = wordMixed;
    this.wordTranslation = wordTranslation;
    this.wordLabel = wordLabel;
    this.wordSpeaker = wordSpeaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsEncounteredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsEncounteredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with parent for its layout params but attached only by the addView
    // below, and only if attachToParent is true; that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.words_encountered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsEncounteredItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // The lookups run in field order and the first miss breaks out: if word_mixed and word_label
    // are both missing, id is left at R.id.word_mixed and only that one is named.
    missingId: {
      id = R.id.word_hiragana;
      TextView wordHiragana = ViewBindings.findChildViewById(rootView, id);
      if (wordHiragana == null) {
        break missingId;
      }
      id = R.id.word_mixed;
      TextView wordMixed = ViewBindings.findChildViewById(rootView, id);
      if (wordMixed == null) {
        break missingId;
      }
      id = R.id.word_translation;
      TextView wordTranslation = ViewBindings.findChildViewById(rootView, id);
      if (wordTranslation == null) {
        break missingId;
      }
      id = R.id.word_label;
      TextView wordLabel = ViewBindings.findChildViewById(rootView, id);
      if (wordLabel == null) {
        break missingId;
      }
      id = R.id.word_speaker;
      ImageView wordSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (wordSpeaker == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new WordsEncounteredItemBinding((ConstraintLayout) rootView, wordHiragana, wordMixed,
        wordTranslation, wordLabel, wordSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
