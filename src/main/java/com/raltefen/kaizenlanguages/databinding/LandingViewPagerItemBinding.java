/*
 * Holds typed references to an ImageView and two TextViews of the landing_view_pager_item layout,
 * under a ConstraintLayout root. Each inflate ends in bind, which resolves the three views by id
 * once, so code can set the image and texts through fields instead of searching the tree. bind
 * throws a NullPointerException that names the first id it cannot find.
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

/** View binding of the layout landing_view_pager_item.xml. */
public final class LandingViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView landingIv;

  @NonNull
  public final TextView landingTitleTv;

  @NonNull
  public final TextView landingSubtitleTv;

  public LandingViewPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView landingIv, @NonNull TextView landingTitleTv,
      @NonNull TextView landingSubtitleTv) {
    this.rootView = rootView;
    this.landingIv = landingIv;
    this.landingTitleTv = landingTitleTv;
    this.landingSubtitleTv = landingSubtitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingViewPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that attaching happens at most once, through addView below; parent is
    // then required.
    View root = inflater.inflate(R.layout.landing_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingViewPagerItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookup order is image, title, subtitle, and only the first missing id reaches the exception.
    missingId: {
      id = R.id.landing_iv;
      ImageView landingIv = ViewBindings.findChildViewById(rootView, id);
      if (landingIv == null) {
        break missingId;
      }
      id = R.id.landing_title_tv;
      TextView landingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleTv == null) {
        break missingId;
      }
      id = R.id.landing_subtitle_tv;
      TextView landingSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (landingSubtitleTv == null) {
        break missingId;
      }
      // The cast holds only if the layout's root is a ConstraintLayout.
      return new LandingViewPagerItemBinding((ConstraintLayout) rootView, landingIv,
        landingTitleTv, landingSubtitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
