/*
 * Binds the referral layout to typed fields for an invite text input, two buttons shown as
 * TextViews and a loading overlay. inflate builds the view tree and passes it to bind, which finds
 * four children by id and either builds the binding or throws naming the first absent one. The
 * layout is searched for one text input only, and bind hands that same input to both
 * referralInviteEdt and inviteCodeInput.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout referral.xml. */
public final class ReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText referralInviteEdt;

  /**
   * bind passes referralInviteEdt here as well, so this field is the same TextInputEditText; text
   * or listeners set through either name apply to that one view.
   */
  @NonNull
  public final TextInputEditText inviteCodeInput;

  @NonNull
  public final TextView referral1stButton;

  @NonNull
  public final TextView referral2ndButton;

  @NonNull
  public final RelativeLayout referralLoading;

  /**
   * Stores its arguments unchecked; bind is the route that ensures every view exists.
   */
  public ReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText referralInviteEdt, @NonNull TextInputEditText inviteCodeInput,
      @NonNull TextView referral1stButton, @NonNull TextView referral2ndButton,
      @NonNull RelativeLayout referralLoading) {
    this.rootView = rootView;
    this.referralInviteEdt = referralInviteEdt;
    this.inviteCodeInput = inviteCodeInput;
    this.referral1stButton = referral1stButton;
    this.referral2ndButton = referral2ndButton;
    this.referralLoading = referralLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; a parent, if any, only sets
    // layout params, and addView attaches when asked.
    View root = inflater.inflate(R.layout.referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A failed lookup breaks out with id set to the id it tried. There are four lookups, not five,
    // because the invite input is found once and used for two fields.
    missingId: {
      id = R.id.referral_invite_edt;
      TextInputEditText referralInviteEdt = ViewBindings.findChildViewById(rootView, id);
      if (referralInviteEdt == null) {
        break missingId;
      }
      id = R.id.referral_1st_button;
      TextView referral1stButton = ViewBindings.findChildViewById(rootView, id);
      if (referral1stButton == null) {
        break missingId;
      }
      id = R.id.referral_2nd_button;
      TextView referral2ndButton = ViewBindings.findChildViewById(rootView, id);
      if (referral2ndButton == null) {
        break missingId;
      }
      id = R.id.referral_loading;
      RelativeLayout referralLoading = ViewBindings.findChildViewById(rootView, id);
      if (referralLoading == null) {
        break missingId;
      }
      // Reached only when all four views exist; the ConstraintLayout cast is checked here and
      // throws ClassCastException for another root type.
      return new ReferralBinding((ConstraintLayout) rootView, referralInviteEdt, referralInviteEdt,
        referral1stButton, referral2ndButton, referralLoading);
    }
    // The thrown message names the missing view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
