/*
 * Gives the exercise session screen typed, final references to its root and eight child views:
 * close, progress, message banner, stack, empty view and the check, listen and continue buttons.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves the ids
 * through one array and one loop and throws a NullPointerException naming the first id it cannot
 * find. Only after every id is found does it cast each view to its field type and build the
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.exercises.StackLayout;

/** View binding of the layout activity_exercises_session.xml. */
public final class ActivityExercisesSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exercisesSessionClose;

  @NonNull
  public final ProgressBar exercisesSessionProgress;

  @NonNull
  public final TextView exercisesMessageBanner;

  @NonNull
  public final StackLayout exercisesSessionStack;

  @NonNull
  public final AppCompatTextView exercisesSessionEmptyView;

  @NonNull
  public final AppCompatTextView exercisesSessionCheckButton;

  @NonNull
  public final AppCompatTextView exercisesSessionListenButton;

  @NonNull
  public final AppCompatTextView exercisesSessionContinueButton;

  public ActivityExercisesSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exercisesSessionClose, @NonNull ProgressBar exercisesSessionProgress,
      @NonNull TextView exercisesMessageBanner, @NonNull StackLayout exercisesSessionStack,
      @NonNull AppCompatTextView exercisesSessionEmptyView, @NonNull AppCompatTextView exercisesSessionCheckButton,
      @NonNull AppCompatTextView exercisesSessionListenButton,
      @NonNull AppCompatTextView exercisesSessionContinueButton) {
    this.rootView = rootView;
    this.exercisesSessionClose = exercisesSessionClose;
    this.exercisesSessionProgress = exercisesSessionProgress;
    this.exercisesMessageBanner = exercisesMessageBanner;
    this.exercisesSessionStack = exercisesSessionStack;
    this.exercisesSessionEmptyView = exercisesSessionEmptyView;
    this.exercisesSessionCheckButton = exercisesSessionCheckButton;
    this.exercisesSessionListenButton = exercisesSessionListenButton;
    this.exercisesSessionContinueButton = exercisesSessionContinueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExercisesSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisesSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed without attaching so the inflater can build layout params for it;
    // attaching is a separate step, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exercises_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExercisesSessionBinding bind(@NonNull View rootView) {
    // Array position is the contract with the constructor call below: index 0 becomes the close
    // view, 3 the stack and 7 the continue button. A new view therefore needs its id and its cast
    // at the same index.
    int[] ids = {R.id.exercises_session_close, R.id.exercises_session_progress, R.id.exercises_message_banner,
        R.id.exercises_session_stack, R.id.exercises_session_empty_view, R.id.exercises_session_check_button,
        R.id.exercises_session_listen_button, R.id.exercises_session_continue_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches the root's descendants but never the root itself, so an id
      // placed on the root counts as missing.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Every view was found, but each cast must match its class in the layout, or a
    // ClassCastException is thrown here.
    return new ActivityExercisesSessionBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0],
        (ProgressBar) views[1], (TextView) views[2], (StackLayout) views[3], (AppCompatTextView) views[4],
        (AppCompatTextView) views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7]);
  }
}
