/*
 * Holds typed references to the views of the go_ad_free_one layout under a ConstraintLayout root:
 * two texts, a ViewPager2 with a TabLayout, three more TextViews and an ImageView. Both inflate
 * overloads pass through bind, which resolves all eight views by id once, so callers reach them
 * through the fields. Some field names differ from their ids, such as title for go_ad_free_title
 * and tabLayout for go_ad_free_tab_layout, so a search by id must follow the ids in bind. A
 * missing id makes bind throw a NullPointerException that names it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout go_ad_free_one.xml. */
public final class GoAdFreeOneBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every public field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ViewPager2 goAdFreeViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView goAdFreeSubscribeButton;

  @NonNull
  public final TextView goAdFreeContinueButton;

  @NonNull
  public final TextView goAdFreeGoPremiumButton;

  @NonNull
  public final ImageView goAdFreeCloseBtn;

  public GoAdFreeOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ViewPager2 goAdFreeViewPager,
      @NonNull TabLayout tabLayout, @NonNull TextView goAdFreeSubscribeButton,
      @NonNull TextView goAdFreeContinueButton, @NonNull TextView goAdFreeGoPremiumButton,
      @NonNull ImageView goAdFreeCloseBtn) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.goAdFreeViewPager = goAdFreeViewPager;
    this.tabLayout = tabLayout;
    this.goAdFreeSubscribeButton = goAdFreeSubscribeButton;
    this.goAdFreeContinueButton = goAdFreeContinueButton;
    this.goAdFreeGoPremiumButton = goAdFreeGoPremiumButton;
    this.goAdFreeCloseBtn = goAdFreeCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoAdFreeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoAdFreeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends its layout params to the root. Attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.go_ad_free_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoAdFreeOneBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Eight lookups run in field order, each storing its id before searching, so the exception
    // names the first missing view. For example, go_ad_free_view_pager is reported when the pager
    // is absent, even if later views are absent too.
    missingId: {
      id = R.id.go_ad_free_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.go_ad_free_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.go_ad_free_view_pager;
      ViewPager2 goAdFreeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (goAdFreeViewPager == null) {
        break missingId;
      }
      id = R.id.go_ad_free_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.go_ad_free_subscribe_button;
      TextView goAdFreeSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (goAdFreeSubscribeButton == null) {
        break missingId;
      }
      id = R.id.go_ad_free_continue_button;
      TextView goAdFreeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (goAdFreeContinueButton == null) {
        break missingId;
      }
      id = R.id.go_ad_free_go_premium_button;
      TextView goAdFreeGoPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (goAdFreeGoPremiumButton == null) {
        break missingId;
      }
      id = R.id.go_ad_free_close_btn;
      ImageView goAdFreeCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (goAdFreeCloseBtn == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new GoAdFreeOneBinding((ConstraintLayout) rootView, title, subtitle,
        goAdFreeViewPager, tabLayout, goAdFreeSubscribeButton, goAdFreeContinueButton,
        goAdFreeGoPremiumButton, goAdFreeCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
