/*
 * Inflates or wraps the password reset layout, whose root and one inner view are both
 * MotionLayouts. Both inflate overloads end in bind, which looks up six views in a fixed order and
 * builds the binding only when all are found; the first missing id is named in the thrown message.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout password_reset.xml. */
public final class PasswordResetBinding implements ViewBinding {
  /**
   * Public, unlike the private root field of the other bindings here, and it is the value getRoot
   * returns; it is the view passed to bind, not the inner motionLayout.
   */
  @NonNull
  public final MotionLayout root;

  /**
   * Found by R.id.motion_layout below the root, since findChildViewById never matches the root
   * itself; it is a separate MotionLayout from root.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * There are two ImageViews: backButton from password_back_icon and passwordBackBtn from
   * password_back_btn. Keep their ids apart when editing the layout.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView passwordBanner;

  /**
   * A Material TextInputEditText; the layout must use that class or a subclass under
   * password_email_edt, or bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText passwordEmailEdt;

  @NonNull
  public final ImageView passwordBackBtn;

  @NonNull
  public final TextView passwordSendBtn;

  public PasswordResetBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull ImageView backButton, @NonNull TextView passwordBanner,
      @NonNull TextInputEditText passwordEmailEdt, @NonNull ImageView passwordBackBtn,
      @NonNull TextView passwordSendBtn) {
    // The rootView argument lands in the public root field.
    this.root = rootView;
    this.motionLayout = motionLayout;
    this.backButton = backButton;
    this.passwordBanner = passwordBanner;
    this.passwordEmailEdt = passwordEmailEdt;
    this.passwordBackBtn = passwordBackBtn;
    this.passwordSendBtn = passwordSendBtn;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's own MotionLayout, which
    // bind casts.
    View root = inflater.inflate(R.layout.password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }
      id = R.id.password_back_icon;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.password_banner;
      TextView passwordBanner = ViewBindings.findChildViewById(rootView, id);
      if (passwordBanner == null) {
        break missingId;
      }
      id = R.id.password_email_edt;
      TextInputEditText passwordEmailEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmailEdt == null) {
        break missingId;
      }
      id = R.id.password_back_btn;
      ImageView passwordBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordBackBtn == null) {
        break missingId;
      }
      id = R.id.password_send_btn;
      TextView passwordSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordSendBtn == null) {
        break missingId;
      }
      // The cast fails unless the view given to bind is a MotionLayout.
      return new PasswordResetBinding((MotionLayout) rootView, motionLayout, backButton,
        passwordBanner, passwordEmailEdt, passwordBackBtn, passwordSendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
