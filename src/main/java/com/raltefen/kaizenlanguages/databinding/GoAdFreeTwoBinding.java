/*
 * Holds typed references to the two views of the go_ad_free_two layout: a TextView and an
 * ImageView under a ConstraintLayout root. inflate passes the new tree to bind, which finds both
 * by id once. The field names differ from their ids: labelView takes go_ad_free_two_close and
 * iconView takes go_ad_free_two_skip. Layout changes must therefore follow the ids in bind.
 */
package com.raltefen.kaizenlanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout go_ad_free_two.xml. */
public final class GoAdFreeTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  public GoAdFreeTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoAdFreeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoAdFreeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, and addView below is the only attach, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.go_ad_free_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoAdFreeTwoBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // If go_ad_free_two_close is absent, id stays on it and the second lookup is skipped. If only
    // go_ad_free_two_skip is absent, that id is reported.
    missingId: {
      id = R.id.go_ad_free_two_close;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = R.id.go_ad_free_two_skip;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      return new GoAdFreeTwoBinding((ConstraintLayout) rootView, labelView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
