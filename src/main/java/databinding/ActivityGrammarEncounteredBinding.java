/*
 * Gives the grammar list screen typed access to its back view, subtitle, script toggle, progress
 * bar, empty screen and recycler view. bind, which both inflate overloads reach, looks the six ids
 * up in one fixed order and stops with a NullPointerException naming the first absent one.
 * Otherwise it casts each view and passes it to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

/** View binding of the layout activity_grammar_encountered.xml, under the names its presenter uses. */
public final class ActivityGrammarEncounteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The back button. */
  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final JapaneseCharactersSetView grammarListJapaneseToggle;

  @NonNull
  public final ProgressBar grammarListProgressBar;

  @NonNull
  public final TextView grammarListEmptyScreen;

  @NonNull
  public final RecyclerView grammarListRv;

  public ActivityGrammarEncounteredBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flagIcon,
      @NonNull TextView subtitleText, @NonNull JapaneseCharactersSetView grammarListJapaneseToggle,
      @NonNull ProgressBar grammarListProgressBar, @NonNull TextView grammarListEmptyScreen,
      @NonNull RecyclerView grammarListRv) {
    this.rootView = rootView;
    this.flagIcon = flagIcon;
    this.subtitleText = subtitleText;
    this.grammarListJapaneseToggle = grammarListJapaneseToggle;
    this.grammarListProgressBar = grammarListProgressBar;
    this.grammarListEmptyScreen = grammarListEmptyScreen;
    this.grammarListRv = grammarListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarEncounteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarEncounteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent.
    View root = inflater.inflate(R.layout.activity_grammar_encountered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarEncounteredBinding bind(@NonNull View rootView) {
    // Positions here match the constructor order, and the ids are not the field names:
    // grammar_list_back fills flagIcon and grammar_list_subtitle fills subtitleText.
    int[] ids = {R.id.grammar_list_back, R.id.grammar_list_subtitle, R.id.grammar_list_japanese_toggle,
        R.id.grammar_list_progress_bar, R.id.grammar_list_empty_screen, R.id.grammar_list_rv};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop ends at the first id absent below the root, so later ids are never looked up.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A view whose class differs from its cast, such as a toggle that is not a
    // JapaneseCharactersSetView, throws ClassCastException.
    return new ActivityGrammarEncounteredBinding((ConstraintLayout) rootView, (ImageView) views[0],
        (TextView) views[1], (JapaneseCharactersSetView) views[2], (ProgressBar) views[3], (TextView) views[4],
        (RecyclerView) views[5]);
  }
}
