/*
 * Binds the exercises tester screen: a close icon, two spinners, a StackLayout, begin, check and
 * continue buttons, and an input container holding a text field and a search button. bind looks up
 * the root-level views first and then the container, and only after that searches inside the
 * container for its two children, so the container must be found before them. The constructor
 * takes its arguments in the order bind finds them, which differs from the field order. A new view
 * must be added to the parameters and to the constructor call at matching positions.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.exercises.StackLayout;

/** View binding of the layout fragment_exercises_tester.xml. */
public final class FragmentExercisesTesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View here. bind looks it up as a ViewGroup so that it can search inside it,
   * but callers see only View methods on this field.
   */
  @NonNull
  public final View testerEdtContainer;

  /** In the container: the concept id to try, and the search that loads its exercises. */
  @NonNull
  public final AppCompatEditText testerEdt;

  @NonNull
  public final TextView testerSearchButton;

  @NonNull
  public final ImageView testerCloseBtn;

  @NonNull
  public final Spinner testerConceptTypeSpinner;

  @NonNull
  public final Spinner testerDataEnvironmentSpinner;

  @NonNull
  public final StackLayout testerStackLayout;

  @NonNull
  public final TextView testerBeginButton;

  @NonNull
  public final TextView testerCheckButton;

  @NonNull
  public final TextView testerContinueButton;

  public FragmentExercisesTesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView testerCloseBtn, @NonNull Spinner testerConceptTypeSpinner,
      @NonNull Spinner testerDataEnvironmentSpinner, @NonNull StackLayout testerStackLayout,
      @NonNull TextView testerBeginButton, @NonNull TextView testerCheckButton,
      @NonNull TextView testerContinueButton, @NonNull View testerEdtContainer,
      @NonNull AppCompatEditText testerEdt, @NonNull TextView testerSearchButton) {
        // Assignment order here has no effect, since each field is copied straight from the
        // parameter of the same name.
        this.testerEdtContainer = testerEdtContainer;
    this.testerEdt = testerEdt;
    this.testerSearchButton = testerSearchButton;
    this.rootView = rootView;
    this.testerCloseBtn = testerCloseBtn;
    this.testerConceptTypeSpinner = testerConceptTypeSpinner;
    this.testerDataEnvironmentSpinner = testerDataEnvironmentSpinner;
    this.testerStackLayout = testerStackLayout;
    this.testerBeginButton = testerBeginButton;
    this.testerCheckButton = testerCheckButton;
    this.testerContinueButton = testerContinueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesTesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesTesterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand afterwards, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercises_tester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisesTesterBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A null at any step leaves the block with id naming that view, and the error built after the
    // block reports it.
    missingId: {
      id = R.id.tester_close_btn;
      ImageView testerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (testerCloseBtn == null) {
        break missingId;
      }
      id = R.id.tester_concept_type_spinner;
      Spinner testerConceptTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (testerConceptTypeSpinner == null) {
        break missingId;
      }
      id = R.id.tester_data_environment_spinner;
      Spinner testerDataEnvironmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (testerDataEnvironmentSpinner == null) {
        break missingId;
      }
      id = R.id.tester_stack_layout;
      StackLayout testerStackLayout = ViewBindings.findChildViewById(rootView, id);
      if (testerStackLayout == null) {
        break missingId;
      }
      id = R.id.tester_begin_button;
      TextView testerBeginButton = ViewBindings.findChildViewById(rootView, id);
      if (testerBeginButton == null) {
        break missingId;
      }
      id = R.id.tester_check_button;
      TextView testerCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (testerCheckButton == null) {
        break missingId;
      }
      id = R.id.tester_continue_button;
      TextView testerContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (testerContinueButton == null) {
        break missingId;
      }
      id = R.id.tester_edt_container;
      // Found from the root, then used as the search scope for the next two lookups, which look
      // only among this container's descendants.
      ViewGroup testerEdtContainer = ViewBindings.findChildViewById(rootView, id);
      if (testerEdtContainer == null) {
        break missingId;
      }
      id = R.id.tester_edt;
      // Because the search starts at the container rather than rootView, a view with this id
      // placed elsewhere in the layout is not found.
      AppCompatEditText testerEdt = ViewBindings.findChildViewById(testerEdtContainer, id);
      if (testerEdt == null) {
        break missingId;
      }
      id = R.id.tester_search_button;
      TextView testerSearchButton = ViewBindings.findChildViewById(testerEdtContainer, id);
      if (testerSearchButton == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, not the field order. Swapping two
      // views of the same type here would still compile but bind them to the wrong fields.
      return new FragmentExercisesTesterBinding((ConstraintLayout) rootView, testerCloseBtn,
        testerConceptTypeSpinner, testerDataEnvironmentSpinner, testerStackLayout,
        testerBeginButton, testerCheckButton, testerContinueButton, testerEdtContainer,
        testerEdt, testerSearchButton);
    }
    // The message carries the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
