/*
 * Binds the activity_go_ad_free layout. bind looks up the two child views with the ids one and
 * two, hands each to its own nested binding class, and wraps both with the root, which must be a
 * ConstraintLayout. Both inflate overloads end in bind, so a layout missing either id fails at
 * inflation with that id's resource name in the exception.
 */
package com.raltefen.kaizenlanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout activity_go_ad_free.xml. */
public final class ActivityGoAdFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoAdFreeOneBinding one;

  @NonNull
  public final GoAdFreeTwoBinding two;

  public ActivityGoAdFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoAdFreeOneBinding one, @NonNull GoAdFreeTwoBinding two) {
    this.rootView = rootView;
    this.one = one;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoAdFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoAdFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with parent, so layout parameters come from it, but it is never
    // attached here. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_go_ad_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoAdFreeBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.one;
      View oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }
      GoAdFreeOneBinding one = GoAdFreeOneBinding.bind(oneView);
      id = R.id.two;
      View twoView = ViewBindings.findChildViewById(rootView, id);
      if (twoView == null) {
        break missingId;
      }
      GoAdFreeTwoBinding two = GoAdFreeTwoBinding.bind(twoView);
      return new ActivityGoAdFreeBinding((ConstraintLayout) rootView, one, two);
    }
    // Reached only through a break, so id still holds the id that was not found; for example, it
    // is R.id.two when one was present but two was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
