/*
 * Holds typed references to the three views of the fragment_onboarding_daily_reminder layout: a
 * SingleDateAndTimePicker and two TextViews under a ConstraintLayout root. inflate builds the view
 * tree and hands it to bind, which finds each child by id once. The returned object then gives
 * direct access through its final fields. If one of these ids is missing from the layout, bind
 * throws a NullPointerException that names it.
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

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_onboarding_daily_reminder.xml. */
public final class FragmentOnboardingDailyReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleDateAndTimePicker onboardingDrClock;

  @NonNull
  public final TextView onboardingDrSet;

  @NonNull
  public final TextView onboardingDrLater;

  public FragmentOnboardingDailyReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleDateAndTimePicker onboardingDrClock, @NonNull TextView onboardingDrSet,
      @NonNull TextView onboardingDrLater) {
    this.rootView = rootView;
    this.onboardingDrClock = onboardingDrClock;
    this.onboardingDrSet = onboardingDrSet;
    this.onboardingDrLater = onboardingDrLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDailyReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is added only once, by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_onboarding_daily_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDailyReminderBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookups go in the order clock, set, later. ViewBindings.findChildViewById searches below
    // rootView, not rootView itself.
    missingId: {
      id = R.id.onboarding_dr_clock;
      SingleDateAndTimePicker onboardingDrClock = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDrClock == null) {
        break missingId;
      }
      id = R.id.onboarding_dr_set;
      TextView onboardingDrSet = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDrSet == null) {
        break missingId;
      }
      id = R.id.onboarding_dr_later;
      TextView onboardingDrLater = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDrLater == null) {
        break missingId;
      }
      // Reached only after all three views were found; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentOnboardingDailyReminderBinding((ConstraintLayout) rootView,
        onboardingDrClock, onboardingDrSet, onboardingDrLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
