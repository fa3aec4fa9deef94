/*
 * Holds typed references to the views of the completion_flow layout, created either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. Every field is final and set once in the
 * constructor, so an instance never changes which views it points at.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout completion_flow.xml. */
public final class CompletionFlowBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the view it receives to ConstraintLayout, so a
   * layout whose top element has another type throws a ClassCastException before any binding is
   * built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exercisesCompletionLevelIcon;

  @NonNull
  public final ProgressBar exercisesCompletionProgressBar;

  @NonNull
  public final TextView exercisesCompletionProgressTotal;

  @NonNull
  public final AppCompatTextView exercisesCompletionGrammarCompleted;

  @NonNull
  public final AppCompatTextView exercisesCompletionGrammarProgress;

  @NonNull
  public final AppCompatTextView exercisesCompletionWordsCompleted;

  @NonNull
  public final AppCompatTextView exercisesCompletionWordsProgress;

  /**
   * Only assigns fields and does no lookups or null checks of its own, so a caller building an
   * instance directly must pass views that bind would have accepted.
   */
  public CompletionFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exercisesCompletionLevelIcon,
      @NonNull ProgressBar exercisesCompletionProgressBar,
      @NonNull TextView exercisesCompletionProgressTotal,
      @NonNull AppCompatTextView exercisesCompletionGrammarCompleted,
      @NonNull AppCompatTextView exercisesCompletionGrammarProgress,
      @NonNull AppCompatTextView exercisesCompletionWordsCompleted,
      @NonNull AppCompatTextView exercisesCompletionWordsProgress) {
    this.rootView = rootView;
    this.exercisesCompletionLevelIcon = exercisesCompletionLevelIcon;
    this.exercisesCompletionProgressBar = exercisesCompletionProgressBar;
    this.exercisesCompletionProgressTotal = exercisesCompletionProgressTotal;
    this.exercisesCompletionGrammarCompleted = exercisesCompletionGrammarCompleted;
    this.exercisesCompletionGrammarProgress = exercisesCompletionGrammarProgress;
    this.exercisesCompletionWordsCompleted = exercisesCompletionWordsCompleted;
    this.exercisesCompletionWordsProgress = exercisesCompletionWordsProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletionFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletionFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent,
    // and bind needs that root; the parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.completion_flow, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletionFlowBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // The labeled block lets any failed lookup leave with a single break, which skips construction
    // and falls through to the throw with id still holding the view that was missing.
    missingId: {
      id = R.id.exercises_completion_level_icon;
      ImageView exercisesCompletionLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCompletionLevelIcon == null) {
        break missingId;
      }
      id = R.id.exercises_completion_progress_bar;
      ProgressBar exercisesCompletionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCompletionProgressBar == null) {
        break missingId;
      }
      id = R.id.exercises_completion_progress_total;
      TextView exercisesCompletionProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCompletionProgressTotal == null) {
        break missingId;
      }
      id = R.id.exercises_completion_grammar_completed;
      // Example: if the first three views exist but exercises_completion_grammar_completed does
      // not, id holds this value, the break skips the last three lookups, and the message names
      // only this id.
      AppCompatTextView exercisesCompletionGrammarCompleted = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCompletionGrammarCompleted == null) {
        break missingId;
      }
      id = R.id.exercises_completion_grammar_progress;
      AppCompatTextView exercisesCompletionGrammarProgress = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCompletionGrammarProgress == null) {
        break missingId;
      }
      id = R.id.exercises_completion_words_completed;
      AppCompatTextView exercisesCompletionWordsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCompletionWordsCompleted == null) {
        break missingId;
      }
      id = R.id.exercises_completion_words_progress;
      AppCompatTextView exercisesCompletionWordsProgress = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCompletionWordsProgress == null) {
        break missingId;
      }
      return new CompletionFlowBinding((ConstraintLayout) rootView, exercisesCompletionLevelIcon,
        exercisesCompletionProgressBar, exercisesCompletionProgressTotal,
        exercisesCompletionGrammarCompleted, exercisesCompletionGrammarProgress,
        exercisesCompletionWordsCompleted, exercisesCompletionWordsProgress);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
