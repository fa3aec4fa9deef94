/*
 * Binds the daily goal layout: three goal options, each a LinearLayout with a value TextView and a
 * title TextView, plus set and later actions. inflate builds the tree and passes it to bind. bind
 * finds all eleven views from the root in order and throws on the first one absent, so a returned
 * binding never holds a null view.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_set_daily_goal.xml. */
public final class FragmentSetDailyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each option's container, value and title are found independently from the root. bind therefore
   * does not check that the value and title sit inside their container.
   */
  @NonNull
  public final LinearLayout setGoal10xp;

  @NonNull
  public final TextView setGoal10xpValue;

  @NonNull
  public final TextView setGoal10xpTitle;

  @NonNull
  public final LinearLayout setGoal20xp;

  @NonNull
  public final TextView setGoal20xpValue;

  @NonNull
  public final TextView setGoal20xpTitle;

  @NonNull
  public final LinearLayout setGoal30xp;

  @NonNull
  public final TextView setGoal30xpValue;

  @NonNull
  public final TextView setGoal30xpTitle;

  /**
   * Typed as TextView, so callers get only TextView methods on these two actions.
   */
  @NonNull
  public final TextView setGoalSet;

  @NonNull
  public final TextView setGoalLater;

  public FragmentSetDailyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout setGoal10xp, @NonNull TextView setGoal10xpValue,
      @NonNull TextView setGoal10xpTitle, @NonNull LinearLayout setGoal20xp,
      @NonNull TextView setGoal20xpValue, @NonNull TextView setGoal20xpTitle,
      @NonNull LinearLayout setGoal30xp, @NonNull TextView setGoal30xpValue,
      @NonNull TextView setGoal30xpTitle, @NonNull TextView setGoalSet,
      @NonNull TextView setGoalLater) {
    this.rootView = rootView;
    this.setGoal10xp = setGoal10xp;
    this.setGoal10xpValue = setGoal10xpValue;
    this.setGoal10xpTitle = setGoal10xpTitle;
    this.setGoal20xp = setGoal20xp;
    this.setGoal20xpValue = setGoal20xpValue;
    this.setGoal20xpTitle = setGoal20xpTitle;
    this.setGoal30xp = setGoal30xp;
    this.setGoal30xpValue = setGoal30xpValue;
    this.setGoal30xpTitle = setGoal30xpTitle;
    this.setGoalSet = setGoalSet;
    this.setGoalLater = setGoalLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentSetDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetDailyGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params. Adding to parent is
    // done here only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetDailyGoalBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Suppose set_goal_20xp_value is missing. The three 10xp views and set_goal_20xp are found, id
    // is left at R.id.set_goal_20xp_value, and the message names that resource. The 30xp views and
    // the two actions are not looked up.
    missingId: {
      id = R.id.set_goal_10xp;
      LinearLayout setGoal10xp = ViewBindings.findChildViewById(rootView, id);
      if (setGoal10xp == null) {
        break missingId;
      }
      id = R.id.set_goal_10xp_value;
      TextView setGoal10xpValue = ViewBindings.findChildViewById(rootView, id);
      if (setGoal10xpValue == null) {
        break missingId;
      }
      id = R.id.set_goal_10xp_title;
      TextView setGoal10xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (setGoal10xpTitle == null) {
        break missingId;
      }
      id = R.id.set_goal_20xp;
      LinearLayout setGoal20xp = ViewBindings.findChildViewById(rootView, id);
      if (setGoal20xp == null) {
        break missingId;
      }
      id = R.id.set_goal_20xp_value;
      TextView setGoal20xpValue = ViewBindings.findChildViewById(rootView, id);
      if (setGoal20xpValue == null) {
        break missingId;
      }
      id = R.id.set_goal_20xp_title;
      TextView setGoal20xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (setGoal20xpTitle == null) {
        break missingId;
      }
      id = R.id.set_goal_30xp;
      LinearLayout setGoal30xp = ViewBindings.findChildViewById(rootView, id);
      if (setGoal30xp == null) {
        break missingId;
      }
      id = R.id.set_goal_30xp_value;
      TextView setGoal30xpValue = ViewBindings.findChildViewById(rootView, id);
      if (setGoal30xpValue == null) {
        break missingId;
      }
      id = R.id.set_goal_30xp_title;
      TextView setGoal30xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (setGoal30xpTitle == null) {
        break missingId;
      }
      id = R.id.set_goal_set;
      TextView setGoalSet = ViewBindings.findChildViewById(rootView, id);
      if (setGoalSet == null) {
        break missingId;
      }
      id = R.id.set_goal_later;
      TextView setGoalLater = ViewBindings.findChildViewById(rootView, id);
      if (setGoalLater == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned views. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentSetDailyGoalBinding((ConstraintLayout) rootView, setGoal10xp,
        setGoal10xpValue, setGoal10xpTitle, setGoal20xp, setGoal20xpValue, setGoal20xpTitle,
        setGoal30xp, setGoal30xpValue, setGoal30xpTitle, setGoalSet, setGoalLater);
    }
    // The exception text uses the full name from getResourceName, which itself throws if the id
    // has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
