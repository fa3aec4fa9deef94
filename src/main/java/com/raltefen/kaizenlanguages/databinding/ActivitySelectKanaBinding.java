/*
 * Gives typed access to the back button, tab strip and pager of the activity_select_kana layout.
 * inflate creates the layout and optionally adds it to a parent. bind then finds the three
 * children by id and returns them with the ConstraintLayout root, or throws naming the first id it
 * could not find.
 */
package com.raltefen.kaizenlanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout activity_select_kana.xml. */
public final class ActivitySelectKanaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView kanaBackBtn;

  @NonNull
  public final TabLayout kanaTabLayout;

  @NonNull
  public final ViewPager2 kanaPager;

  public ActivitySelectKanaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView kanaBackBtn, @NonNull TabLayout kanaTabLayout,
      @NonNull ViewPager2 kanaPager) {
    this.rootView = rootView;
    this.kanaBackBtn = kanaBackBtn;
    this.kanaTabLayout = kanaTabLayout;
    this.kanaPager = kanaPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectKanaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root and not the parent.
    // Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_kana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectKanaBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      // The search order is back button, tabs, then pager, and the first missing view is the one
      // reported.
      id = R.id.kana_back_btn;
      ImageView kanaBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (kanaBackBtn == null) {
        break missingId;
      }
      id = R.id.kana_tab_layout;
      TabLayout kanaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kanaTabLayout == null) {
        break missingId;
      }
      id = R.id.kana_pager;
      ViewPager2 kanaPager = ViewBindings.findChildViewById(rootView, id);
      if (kanaPager == null) {
        break missingId;
      }
      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivitySelectKanaBinding((ConstraintLayout) rootView, kanaBackBtn, kanaTabLayout,
        kanaPager);
    }
    // id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
