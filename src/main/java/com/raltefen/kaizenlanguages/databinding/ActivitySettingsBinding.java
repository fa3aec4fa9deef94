/*
 * Exposes the nine child views of the activity_settings layout: a plain background View, a back
 * ImageView and seven TextViews. bind resolves them one by one by id and gives up at the first
 * absent view, throwing a NullPointerException that carries that id's resource name. Otherwise it
 * packs them with the ConstraintLayout root into a new binding. Each inflate overload inflates the
 * layout, attaches it only on request, and delegates to bind.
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

/** View binding of the layout activity_settings.xml. */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View settingsBackground;

  @NonNull
  public final ImageView settingsBackBtn;

  @NonNull
  public final TextView settingsAccountDetails;

  @NonNull
  public final TextView settingsNotifications;

  @NonNull
  public final TextView settingsContactUs;

  @NonNull
  public final TextView settingsPrivacy;

  @NonNull
  public final TextView settingsLicenses;

  @NonNull
  public final TextView settingsAppVersion;

  @NonNull
  public final TextView settingsLogOut;

  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View settingsBackground, @NonNull ImageView settingsBackBtn,
      @NonNull TextView settingsAccountDetails, @NonNull TextView settingsNotifications,
      @NonNull TextView settingsContactUs, @NonNull TextView settingsPrivacy,
      @NonNull TextView settingsLicenses, @NonNull TextView settingsAppVersion,
      @NonNull TextView settingsLogOut) {
    this.rootView = rootView;
    this.settingsBackground = settingsBackground;
    this.settingsBackBtn = settingsBackBtn;
    this.settingsAccountDetails = settingsAccountDetails;
    this.settingsNotifications = settingsNotifications;
    this.settingsContactUs = settingsContactUs;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsLicenses = settingsLicenses;
    this.settingsAppVersion = settingsAppVersion;
    this.settingsLogOut = settingsLogOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so the returned root is this layout rather than the
    // parent. When attaching is asked for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      // The nine lookups run in declaration order. For example, if settings_privacy and
      // settings_log_out are both absent, the exception names settings_privacy because its break
      // comes first.
      id = R.id.settings_background;
      View settingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackground == null) {
        break missingId;
      }
      id = R.id.settings_back_btn;
      ImageView settingsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackBtn == null) {
        break missingId;
      }
      id = R.id.settings_account_details;
      TextView settingsAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountDetails == null) {
        break missingId;
      }
      id = R.id.settings_notifications;
      TextView settingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifications == null) {
        break missingId;
      }
      id = R.id.settings_contact_us;
      TextView settingsContactUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactUs == null) {
        break missingId;
      }
      id = R.id.settings_privacy;
      TextView settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }
      id = R.id.settings_licenses;
      TextView settingsLicenses = ViewBindings.findChildViewById(rootView, id);
      if (settingsLicenses == null) {
        break missingId;
      }
      id = R.id.settings_app_version;
      TextView settingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppVersion == null) {
        break missingId;
      }
      id = R.id.settings_log_out;
      TextView settingsLogOut = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogOut == null) {
        break missingId;
      }
      // All nine references are non-null here. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, settingsBackground,
        settingsBackBtn, settingsAccountDetails, settingsNotifications, settingsContactUs,
        settingsPrivacy, settingsLicenses, settingsAppVersion, settingsLogOut);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
