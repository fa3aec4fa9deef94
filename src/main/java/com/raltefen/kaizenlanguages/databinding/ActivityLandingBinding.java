/*
 * Holds typed references to the eight views of the activity_landing layout: a ViewPager2, a
 * TabLayout and six TextViews. bind looks each one up by id in a fixed order and stops at the
 * first that is absent, throwing with that id's resource name. Only when all eight are found does
 * it build the binding around the ConstraintLayout root. Both inflate overloads end in bind, and
 * getRoot returns that root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout activity_landing.xml. */
public final class ActivityLandingBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 landingViewPager;

  @NonNull
  public final TabLayout landingTabLayout;

  @NonNull
  public final TextView landingSignUpBtn;

  @NonNull
  public final TextView landingGoogleSignIn;

  @NonNull
  public final TextView landingFacebookSignIn;

  @NonNull
  public final TextView landingAppleSignIn;

  @NonNull
  public final TextView landingSignInTv;

  @NonNull
  public final TextView termsPrivacyTv;

  public ActivityLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 landingViewPager, @NonNull TabLayout landingTabLayout,
      @NonNull TextView landingSignUpBtn, @NonNull TextView landingGoogleSignIn,
      @NonNull TextView landingFacebookSignIn, @NonNull TextView landingAppleSignIn,
      @NonNull TextView landingSignInTv, @NonNull TextView termsPrivacyTv) {
    this.rootView = rootView;
    this.landingViewPager = landingViewPager;
    this.landingTabLayout = landingTabLayout;
    this.landingSignUpBtn = landingSignUpBtn;
    this.landingGoogleSignIn = landingGoogleSignIn;
    this.landingFacebookSignIn = landingFacebookSignIn;
    this.landingAppleSignIn = landingAppleSignIn;
    this.landingSignInTv = landingSignInTv;
    this.termsPrivacyTv = termsPrivacyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always receives this layout's
    // own root rather than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names the
      // first. For example, a layout lacking both landing_tab_layout and terms_privacy_tv reports
      // landing_tab_layout.
      id = R.id.landing_view_pager;
      ViewPager2 landingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (landingViewPager == null) {
        break missingId;
      }
      id = R.id.landing_tab_layout;
      TabLayout landingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingTabLayout == null) {
        break missingId;
      }
      id = R.id.landing_sign_up_btn;
      TextView landingSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (landingSignUpBtn == null) {
        break missingId;
      }
      id = R.id.landing_google_sign_in;
      TextView landingGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (landingGoogleSignIn == null) {
        break missingId;
      }
      id = R.id.landing_facebook_sign_in;
      TextView landingFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
      if (landingFacebookSignIn == null) {
        break missingId;
      }
      id = R.id.landing_apple_sign_in;
      TextView landingAppleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (landingAppleSignIn == null) {
        break missingId;
      }
      id = R.id.landing_sign_in_tv;
      TextView landingSignInTv = ViewBindings.findChildViewById(rootView, id);
      if (landingSignInTv == null) {
        break missingId;
      }
      id = R.id.terms_privacy_tv;
      TextView termsPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacyTv == null) {
        break missingId;
      }
      // If the layout's root is some other type, the cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityLandingBinding((ConstraintLayout) rootView, landingViewPager,
        landingTabLayout, landingSignUpBtn, landingGoogleSignIn, landingFacebookSignIn,
        landingAppleSignIn, landingSignInTv, termsPrivacyTv);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
