/*
 * Wraps the view_explanation layout: a ConstraintLayout root holding a title, explanation, example
 * in its container, translation, a guideline and a JapaneseCharactersSetView. Both inflate
 * overloads build the tree without attaching it and hand it to bind, which looks up the seven
 * children by id and throws on the first one missing. The constructor only stores what it is
 * given, so bind is where the layout is checked.
 */
package app.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

/** View binding of the layout view_explanation.xml. */
public final class ExplanationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate view: the constructor sets it to rootView, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout explanationView;

  @NonNull
  public final AppCompatTextView explanationExample;

  @NonNull
  public final LinearLayoutCompat explanationExampleContainer;

  @NonNull
  public final AppCompatTextView explanationExplanation;

  @NonNull
  public final Guideline explanationGuideline;

  @NonNull
  public final AppCompatTextView explanationTitle;

  @NonNull
  public final AppCompatTextView explanationTranslation;

  @NonNull
  public final JapaneseCharactersSetView japaneseCharacterSetView;

  /**
   * Seven children follow the root in the order bind finds them; the root doubles as
   * explanationView, so it is not passed twice.
   */
  public ExplanationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView explanationExample,
      @NonNull LinearLayoutCompat explanationExampleContainer,
      @NonNull AppCompatTextView explanationExplanation, @NonNull Guideline explanationGuideline,
      @NonNull AppCompatTextView explanationTitle,
      @NonNull AppCompatTextView explanationTranslation,
      @NonNull JapaneseCharactersSetView japaneseCharacterSetView) {
    this.rootView = rootView;
    this.explanationView = rootView;
    this.explanationExample = explanationExample;
    this.explanationExampleContainer = explanationExampleContainer;
    this.explanationExplanation = explanationExplanation;
    this.explanationGuideline = explanationGuideline;
    this.explanationTitle = explanationTitle;
    this.explanationTranslation = explanationTranslation;
    this.japaneseCharacterSetView = japaneseCharacterSetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplanationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplanationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params but false keeps it from being attached here; attaching happens
    // only below, when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.view_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplanationViewBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookups run top to bottom and stop at the first miss: if explanation_title and
    // explanation_translation are both absent, id is left at R.id.explanation_title and only that
    // name reaches the message.
    missingId: {
      id = R.id.explanation_example;
      AppCompatTextView explanationExample = ViewBindings.findChildViewById(rootView, id);
      if (explanationExample == null) {
        break missingId;
      }
      id = R.id.explanation_example_container;
      LinearLayoutCompat explanationExampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (explanationExampleContainer == null) {
        break missingId;
      }
      id = R.id.explanation_explanation;
      AppCompatTextView explanationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (explanationExplanation == null) {
        break missingId;
      }
      id = R.id.explanation_guideline;
      // A Guideline is a view too, so it needs its id in the layout just like the text views.
      Guideline explanationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (explanationGuideline == null) {
        break missingId;
      }
      id = R.id.explanation_title;
      AppCompatTextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }
      id = R.id.explanation_translation;
      AppCompatTextView explanationTranslation = ViewBindings.findChildViewById(rootView, id);
      if (explanationTranslation == null) {
        break missingId;
      }
      id = R.id.japanese_character_set_view;
      JapaneseCharactersSetView japaneseCharacterSetView = ViewBindings.findChildViewById(rootView, id);
      if (japaneseCharacterSetView == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a ConstraintLayout; the same object becomes both
      // rootView and explanationView.
      return new ExplanationViewBinding((ConstraintLayout) rootView, explanationExample,
        explanationExampleContainer, explanationExplanation, explanationGuideline,
        explanationTitle, explanationTranslation, japaneseCharacterSetView);
    }
    // Reached only by the break; getResourceName gives the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
