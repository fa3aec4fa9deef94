/*
 * Inflates or wraps the gender explanation layout and exposes its nineteen child views as typed
 * public fields under a NestedScrollView root. Both inflate overloads finish in bind, which looks
 * the views up one by one in a fixed order and throws on the first that is absent, so a binding
 * made through bind holds no null view. The feminine and masculine groups mirror each other: each
 * has a form, a description and two examples, and each example is paired with a translation.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_on_boarding_gender_why.xml. */
public final class GenderWhyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. A NestedScrollView takes a single direct child, so every
   * view below sits inside that child, which bind's search still reaches.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field, this is final and set once by the constructor, so a caller may
   * keep it for as long as it keeps the binding.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatTextView examples;

  @NonNull
  public final AppCompatTextView examples2;

  @NonNull
  public final AppCompatTextView feminineDescription;

  /**
   * Each numbered example has its own translation field; bind looks the two up back to back, so a
   * layout missing both reports the example first.
   */
  @NonNull
  public final AppCompatTextView feminineExample1;

  @NonNull
  public final AppCompatTextView feminineExample1Translation;

  @NonNull
  public final AppCompatTextView feminineExample2;

  @NonNull
  public final AppCompatTextView feminineExample2Translation;

  @NonNull
  public final AppCompatTextView feminineForm;

  /**
   * A Guideline is a ConstraintLayout helper with no visible content, yet it is bound like the
   * others, and its absence fails bind just as a text view's would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView main;

  @NonNull
  public final AppCompatTextView masculineDescription;

  @NonNull
  public final AppCompatTextView masculineExample1;

  @NonNull
  public final AppCompatTextView masculineExample1Translation;

  @NonNull
  public final AppCompatTextView masculineExample2;

  @NonNull
  public final AppCompatTextView masculineExample2Translation;

  @NonNull
  public final AppCompatTextView masculineForm;

  /**
   * Declared as a plain TextView, unlike its AppCompat neighbours, so the layout may hold any
   * TextView subclass under gender_why.
   */
  @NonNull
  public final TextView why;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Takes the root and the nineteen views in bind's order; it checks nothing itself, so a direct
   * caller must supply real views.
   */
  public GenderWhyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatTextView examples,
      @NonNull AppCompatTextView examples2, @NonNull AppCompatTextView feminineDescription,
      @NonNull AppCompatTextView feminineExample1,
      @NonNull AppCompatTextView feminineExample1Translation,
      @NonNull AppCompatTextView feminineExample2,
      @NonNull AppCompatTextView feminineExample2Translation,
      @NonNull AppCompatTextView feminineForm, @NonNull Guideline guideline,
      @NonNull AppCompatTextView main, @NonNull AppCompatTextView masculineDescription,
      @NonNull AppCompatTextView masculineExample1,
      @NonNull AppCompatTextView masculineExample1Translation,
      @NonNull AppCompatTextView masculineExample2,
      @NonNull AppCompatTextView masculineExample2Translation,
      @NonNull AppCompatTextView masculineForm, @NonNull TextView why,
      @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.background = background;
    this.examples = examples;
    this.examples2 = examples2;
    this.feminineDescription = feminineDescription;
    this.feminineExample1 = feminineExample1;
    this.feminineExample1Translation = feminineExample1Translation;
    this.feminineExample2 = feminineExample2;
    this.feminineExample2Translation = feminineExample2Translation;
    this.feminineForm = feminineForm;
    this.guideline = guideline;
    this.main = main;
    this.masculineDescription = masculineDescription;
    this.masculineExample1 = masculineExample1;
    this.masculineExample1Translation = masculineExample1Translation;
    this.masculineExample2 = masculineExample2;
    this.masculineExample2Translation = masculineExample2Translation;
    this.masculineForm = masculineForm;
    this.why = why;
    this.closeButton = closeButton;
  }

  /**
   * Returns the NestedScrollView type rather than View, so callers can scroll it without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderWhyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams, and the caller
    // attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderWhyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so that the layout's root comes back, not the parent; a parent,
    // when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_on_boarding_gender_why, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderWhyBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // The labelled block lets any failed lookup leave with a single break, skipping construction
    // and reaching the throw below.
    missingId: {
      id = R.id.gender_background;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException.
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      // Order matters only for the error: with both text examples missing, the message names
      // gender_examples_tv, the first one checked.
      id = R.id.gender_examples_tv;
      AppCompatTextView examples = ViewBindings.findChildViewById(rootView, id);
      if (examples == null) {
        break missingId;
      }
      id = R.id.gender_examples_tv2;
      AppCompatTextView examples2 = ViewBindings.findChildViewById(rootView, id);
      if (examples2 == null) {
        break missingId;
      }
      id = R.id.gender_feminine_description_tv;
      AppCompatTextView feminineDescription = ViewBindings.findChildViewById(rootView, id);
      if (feminineDescription == null) {
        break missingId;
      }
      id = R.id.gender_feminine_example_1;
      AppCompatTextView feminineExample1 = ViewBindings.findChildViewById(rootView, id);
      if (feminineExample1 == null) {
        break missingId;
      }
      id = R.id.gender_feminine_example_1_translation;
      AppCompatTextView feminineExample1Translation = ViewBindings.findChildViewById(rootView, id);
      if (feminineExample1Translation == null) {
        break missingId;
      }
      id = R.id.gender_feminine_example_2;
      AppCompatTextView feminineExample2 = ViewBindings.findChildViewById(rootView, id);
      if (feminineExample2 == null) {
        break missingId;
      }
      id = R.id.gender_feminine_example_2_translation;
      AppCompatTextView feminineExample2Translation = ViewBindings.findChildViewById(rootView, id);
      if (feminineExample2Translation == null) {
        break missingId;
      }
      id = R.id.gender_feminine_form_tv;
      AppCompatTextView feminineForm = ViewBindings.findChildViewById(rootView, id);
      if (feminineForm == null) {
        break missingId;
      }
      id = R.id.gender_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.gender_main_tv;
      AppCompatTextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      id = R.id.gender_masculine_description_tv;
      AppCompatTextView masculineDescription = ViewBindings.findChildViewById(rootView, id);
      if (masculineDescription == null) {
        break missingId;
      }
      id = R.id.gender_masculine_example_1;
      AppCompatTextView masculineExample1 = ViewBindings.findChildViewById(rootView, id);
      if (masculineExample1 == null) {
        break missingId;
      }
      id = R.id.gender_masculine_example_1_translation;
      AppCompatTextView masculineExample1Translation = ViewBindings.findChildViewById(rootView, id);
      if (masculineExample1Translation == null) {
        break missingId;
      }
      id = R.id.gender_masculine_example_2;
      AppCompatTextView masculineExample2 = ViewBindings.findChildViewById(rootView, id);
      if (masculineExample2 == null) {
        break missingId;
      }
      id = R.id.gender_masculine_example_2_translation;
      AppCompatTextView masculineExample2Translation = ViewBindings.findChildViewById(rootView, id);
      if (masculineExample2Translation == null) {
        break missingId;
      }
      id = R.id.gender_masculine_form_tv;
      AppCompatTextView masculineForm = ViewBindings.findChildViewById(rootView, id);
      if (masculineForm == null) {
        break missingId;
      }
      id = R.id.gender_why;
      TextView why = ViewBindings.findChildViewById(rootView, id);
      if (why == null) {
        break missingId;
      }
      // This is the last lookup; reaching the constructor below means all nineteen ids resolved.
      id = R.id.gender_why_close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a NestedScrollView; otherwise
      // ClassCastException follows even when every id was found.
      return new GenderWhyBinding((NestedScrollView) rootView, background, examples, examples2,
        feminineDescription, feminineExample1, feminineExample1Translation, feminineExample2,
        feminineExample2Translation, feminineForm, guideline, main, masculineDescription,
        masculineExample1, masculineExample1Translation, masculineExample2,
        masculineExample2Translation, masculineForm, why, closeButton);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:id/entry,
    // such as ...:id/gender_why_close_button when only the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the message names
    // exactly one view even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
