/*
 * Binds the feedback layout's three buttons to typed fields, so callers can use them without
 * looking them up by id. Callers either inflate the layout through an inflate method, which ends
 * in bind, or pass an already inflated root to bind. bind checks each button in turn and throws on
 * the first one absent, so a binding that is returned holds every view.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout feedback.xml. */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton tellMoreBtn;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final MaterialButton continueBtn2;

  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton tellMoreBtn,
      @NonNull MaterialButton continueBtn, @NonNull MaterialButton continueBtn2) {
    this.rootView = rootView;
    this.tellMoreBtn = tellMoreBtn;
    this.continueBtn = continueBtn;
    this.continueBtn2 = continueBtn2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Adding happens in the next step, and only on request. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A failed lookup leaves the block with id still set to that button, so the code after the
    // block handles every miss. Reaching the return means all three buttons were found.
    missingId: {
      id = R.id.tell_more_btn;
      MaterialButton tellMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (tellMoreBtn == null) {
        break missingId;
      }
      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.continue_btn_2;
      MaterialButton continueBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn2 == null) {
        break missingId;
      }
      return new FeedbackBinding((ConstraintLayout) rootView, tellMoreBtn, continueBtn,
        continueBtn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
