/*
 * Binds the profile_fragment layout to typed fields covering the account, plan, invite, gender and
 * language sections, the user's name and email, and the header images. inflate builds the view
 * tree and hands it to bind. bind looks up twenty-one children by id in a fixed order and throws,
 * naming the first missing one. The private root is returned by getRoot. Several fields share a
 * type, for example the many TextViews, so the constructor's argument order is what ties each view
 * to its field, and bind must keep it matched.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout profile_fragment.xml. */
public final class ProfileBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot; it is the view bind searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout profileAccountHolder;

  @NonNull
  public final ImageView profileBackground;

  @NonNull
  public final TextView profileCurrentPlan;

  @NonNull
  public final RelativeLayout profileCurrentPlanHolder;

  @NonNull
  public final LinearLayoutCompat profileGenderHolder;

  @NonNull
  public final TextView profileInviteFriends;

  @NonNull
  public final TextView profileInviteFriendsTitle;

  @NonNull
  public final RelativeLayout profileInviteHolder;

  @NonNull
  public final LinearLayoutCompat profileLanguageHolder;

  /**
   * A CoordinatorLayout nested inside the ConstraintLayout root, found by id like any other child;
   * the root itself is never found this way.
   */
  @NonNull
  public final CoordinatorLayout profileNestedViewsHolder;

  @NonNull
  public final TextView profileNoSubscriptionTitle;

  @NonNull
  public final ImageView profilePictureIv;

  /**
   * Declared as the AppCompat subtype, so the layout must use an AppCompatImageView, or a subclass
   * of it, under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView profilePremiumArrow;

  @NonNull
  public final TextView profileSelectedGender;

  /**
   * Unlike the gender text, this one is typed AppCompatTextView, so the two selections cannot be
   * swapped between views of differing classes in the layout without changing this type.
   */
  @NonNull
  public final AppCompatTextView profileSelectedLanguage;

  @NonNull
  public final ImageView profileSettings;

  @NonNull
  public final TextView profileSubscribeButton;

  @NonNull
  public final TextView profileTitleText;

  @NonNull
  public final LinearLayoutCompat profileUpgradeCurrentPlanHolder;

  @NonNull
  public final TextView profileUserEmail;

  @NonNull
  public final TextView profileUserName;

  /**
   * Parameters are only stored. Many neighbours share a type, such as profileInviteFriends and
   * profileInviteFriendsTitle, so passing them in the wrong order still compiles and silently
   * wires a field to the wrong view.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout profileAccountHolder, @NonNull ImageView profileBackground,
      @NonNull TextView profileCurrentPlan, @NonNull RelativeLayout profileCurrentPlanHolder,
      @NonNull LinearLayoutCompat profileGenderHolder, @NonNull TextView profileInviteFriends,
      @NonNull TextView profileInviteFriendsTitle, @NonNull RelativeLayout profileInviteHolder,
      @NonNull LinearLayoutCompat profileLanguageHolder,
      @NonNull CoordinatorLayout profileNestedViewsHolder,
      @NonNull TextView profileNoSubscriptionTitle, @NonNull ImageView profilePictureIv,
      @NonNull AppCompatImageView profilePremiumArrow, @NonNull TextView profileSelectedGender,
      @NonNull AppCompatTextView profileSelectedLanguage, @NonNull ImageView profileSettings,
      @NonNull TextView profileSubscribeButton, @NonNull TextView profileTitleText,
      @NonNull LinearLayoutCompat profileUpgradeCurrentPlanHolder,
      @NonNull TextView profileUserEmail, @NonNull TextView profileUserName) {
    this.rootView = rootView;
    this.profileAccountHolder = profileAccountHolder;
    this.profileBackground = profileBackground;
    this.profileCurrentPlan = profileCurrentPlan;
    this.profileCurrentPlanHolder = profileCurrentPlanHolder;
    this.profileGenderHolder = profileGenderHolder;
    this.profileInviteFriends = profileInviteFriends;
    this.profileInviteFriendsTitle = profileInviteFriendsTitle;
    this.profileInviteHolder = profileInviteHolder;
    this.profileLanguageHolder = profileLanguageHolder;
    this.profileNestedViewsHolder = profileNestedViewsHolder;
    this.profileNoSubscriptionTitle = profileNoSubscriptionTitle;
    this.profilePictureIv = profilePictureIv;
    this.profilePremiumArrow = profilePremiumArrow;
    this.profileSelectedGender = profileSelectedGender;
    this.profileSelectedLanguage = profileSelectedLanguage;
    this.profileSettings = profileSettings;
    this.profileSubscribeButton = profileSubscribeButton;
    this.profileTitleText = profileTitleText;
    this.profileUpgradeCurrentPlanHolder = profileUpgradeCurrentPlanHolder;
    this.profileUserEmail = profileUserEmail;
    this.profileUserName = profileUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root instead of the parent; a given
    // parent still shapes the layout params, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Every lookup that returns null breaks out with id naming that lookup, and the code after the
    // block throws with it. Only the first gap is reported: a layout lacking profile_settings and
    // profile_user_name fails on profile_settings, since the search stops there.
    missingId: {
      id = R.id.profile_account_holder;
      RelativeLayout profileAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountHolder == null) {
        break missingId;
      }
      id = R.id.profile_background;
      ImageView profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }
      id = R.id.profile_current_plan;
      TextView profileCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (profileCurrentPlan == null) {
        break missingId;
      }
      id = R.id.profile_current_plan_holder;
      RelativeLayout profileCurrentPlanHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileCurrentPlanHolder == null) {
        break missingId;
      }
      id = R.id.profile_gender_holder;
      LinearLayoutCompat profileGenderHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderHolder == null) {
        break missingId;
      }
      id = R.id.profile_invite_friends;
      TextView profileInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (profileInviteFriends == null) {
        break missingId;
      }
      id = R.id.profile_invite_friends_title;
      TextView profileInviteFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileInviteFriendsTitle == null) {
        break missingId;
      }
      id = R.id.profile_invite_holder;
      RelativeLayout profileInviteHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileInviteHolder == null) {
        break missingId;
      }
      id = R.id.profile_language_holder;
      LinearLayoutCompat profileLanguageHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileLanguageHolder == null) {
        break missingId;
      }
      id = R.id.profile_nested_views_holder;
      CoordinatorLayout profileNestedViewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileNestedViewsHolder == null) {
        break missingId;
      }
      id = R.id.profile_no_subscription_title;
      TextView profileNoSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileNoSubscriptionTitle == null) {
        break missingId;
      }
      id = R.id.profile_picture_iv;
      ImageView profilePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureIv == null) {
        break missingId;
      }
      id = R.id.profile_premium_arrow;
      AppCompatImageView profilePremiumArrow = ViewBindings.findChildViewById(rootView, id);
      if (profilePremiumArrow == null) {
        break missingId;
      }
      id = R.id.profile_selected_gender;
      TextView profileSelectedGender = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectedGender == null) {
        break missingId;
      }
      id = R.id.profile_selected_language;
      AppCompatTextView profileSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectedLanguage == null) {
        break missingId;
      }
      id = R.id.profile_settings;
      ImageView profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }
      id = R.id.profile_subscribe_button;
      TextView profileSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscribeButton == null) {
        break missingId;
      }
      id = R.id.profile_title_text;
      TextView profileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileTitleText == null) {
        break missingId;
      }
      id = R.id.profile_upgrade_current_plan_holder;
      LinearLayoutCompat profileUpgradeCurrentPlanHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileUpgradeCurrentPlanHolder == null) {
        break missingId;
      }
      id = R.id.profile_user_email;
      TextView profileUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileUserEmail == null) {
        break missingId;
      }
      id = R.id.profile_user_name;
      TextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }
      // Reached only when all twenty-one lookups found a view. The arguments follow the
      // constructor's parameter order one for one, and the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ProfileBinding((ConstraintLayout) rootView, profileAccountHolder,
        profileBackground, profileCurrentPlan, profileCurrentPlanHolder, profileGenderHolder,
        profileInviteFriends, profileInviteFriendsTitle, profileInviteHolder,
        profileLanguageHolder, profileNestedViewsHolder, profileNoSubscriptionTitle,
        profilePictureIv, profilePremiumArrow, profileSelectedGender, profileSelectedLanguage,
        profileSettings, profileSubscribeButton, profileTitleText, profileUpgradeCurrentPlanHolder,
        profileUserEmail, profileUserName);
    }
    // The message carries the package:type/entry name from getResourceName, which tells which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
