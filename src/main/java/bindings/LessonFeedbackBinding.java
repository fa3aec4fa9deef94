/*
 * Binds the lesson feedback layout: three text views and three buttons looked up by id under a
 * ConstraintLayout root. The inflate overloads inflate it unattached, add it to the parent on
 * request, and hand the root to bind. bind either returns a binding with all six views or throws
 * for the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout lesson_feedback.xml. */
public final class LessonFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the ids that bind looks up: this view is found as
   * feedback_easy_button, and continueBtn2 as continue_btn_2.
   */
  @NonNull
  public final AppCompatTextView easyButton;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final AppCompatTextView difficultButton;

  @NonNull
  public final MaterialButton tellMoreBtn;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final MaterialButton continueBtn2;

  public LessonFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView easyButton, @NonNull AppCompatTextView rightButton,
      @NonNull AppCompatTextView difficultButton, @NonNull MaterialButton tellMoreBtn,
      @NonNull MaterialButton continueBtn, @NonNull MaterialButton continueBtn2) {
    this.rootView = rootView;
    this.easyButton = easyButton;
    this.rightButton = rightButton;
    this.difficultButton = difficultButton;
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
  public static LessonFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens below so that bind always
    // gets the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lesson_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonFeedbackBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookups run in the listed order and stop at the first null, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.feedback_easy_button;
      AppCompatTextView easyButton = ViewBindings.findChildViewById(rootView, id);
      if (easyButton == null) {
        break missingId;
      }
      id = R.id.feedback_right_button;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }
      id = R.id.feedback_difficult_button;
      AppCompatTextView difficultButton = ViewBindings.findChildViewById(rootView, id);
      if (difficultButton == null) {
        break missingId;
      }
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
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LessonFeedbackBinding((ConstraintLayout) rootView, easyButton, rightButton,
        difficultButton, tellMoreBtn, continueBtn, continueBtn2);
    }
    // getResourceName gives the package-qualified name, so a missing tell_more_btn is reported by
    // its id name and not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
