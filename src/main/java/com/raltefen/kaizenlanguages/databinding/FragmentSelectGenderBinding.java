/*
 * Holds typed references to the four TextViews of the fragment_select_gender layout, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each TextView by id
 * once and stops at the first one missing. All fields are final, so they stay fixed for the life
 * of the object. A root of another type, or a layout lacking any of the four ids, fails in bind
 * rather than later when a field is used.
 */
package com.raltefen.kaizenlanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_select_gender.xml. */
public final class FragmentSelectGenderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectGenderDescription;

  @NonNull
  public final TextView selectGenderMasculine;

  @NonNull
  public final TextView selectGenderFeminine;

  @NonNull
  public final TextView selectGenderWhy;

  public FragmentSelectGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectGenderDescription, @NonNull TextView selectGenderMasculine,
      @NonNull TextView selectGenderFeminine, @NonNull TextView selectGenderWhy) {
    this.rootView = rootView;
    this.selectGenderDescription = selectGenderDescription;
    this.selectGenderMasculine = selectGenderMasculine;
    this.selectGenderFeminine = selectGenderFeminine;
    this.selectGenderWhy = selectGenderWhy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a true attachToParent adds the root exactly once below; that
    // case also requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGenderBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // If select_gender_description is present but select_gender_masculine is absent, id ends as
    // select_gender_masculine and the feminine and why lookups never run.
    missingId: {
      id = R.id.select_gender_description;
      TextView selectGenderDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectGenderDescription == null) {
        break missingId;
      }
      id = R.id.select_gender_masculine;
      TextView selectGenderMasculine = ViewBindings.findChildViewById(rootView, id);
      if (selectGenderMasculine == null) {
        break missingId;
      }
      id = R.id.select_gender_feminine;
      TextView selectGenderFeminine = ViewBindings.findChildViewById(rootView, id);
      if (selectGenderFeminine == null) {
        break missingId;
      }
      id = R.id.select_gender_why;
      TextView selectGenderWhy = ViewBindings.findChildViewById(rootView, id);
      if (selectGenderWhy == null) {
        break missingId;
      }
      return new FragmentSelectGenderBinding((ConstraintLayout) rootView, selectGenderDescription,
        selectGenderMasculine, selectGenderFeminine, selectGenderWhy);
    }
    // The name for the message is fetched only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
