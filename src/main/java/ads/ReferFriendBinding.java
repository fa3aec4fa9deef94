/*
 * Inflates or wraps the refer-friend layout: a ConstraintLayout root with a close ImageView and
 * three TextViews, referEmailButton, referWhatsUpButton and referTextButton. Both inflate
 * overloads end in bind, which builds the binding only when all four ids are found.
 */
package ads;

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

/** View binding of the layout refer_friend.xml. */
public final class ReferFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView while the three buttons are TextViews; bind casts each lookup to
   * these types.
   */
  @NonNull
  public final ImageView referCloseBtn;

  @NonNull
  public final TextView referEmailButton;

  @NonNull
  public final TextView referWhatsUpButton;

  @NonNull
  public final TextView referTextButton;

  /**
   * The argument order matches bind's lookup order; the constructor only stores references and
   * checks nothing.
   */
  public ReferFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView referCloseBtn,
      @NonNull TextView referEmailButton, @NonNull TextView referWhatsUpButton,
      @NonNull TextView referTextButton) {
    this.rootView = rootView;
    this.referCloseBtn = referCloseBtn;
    this.referEmailButton = referEmailButton;
    this.referWhatsUpButton = referWhatsUpButton;
    this.referTextButton = referTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no LayoutParams from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here; attaching is done by hand below so that the method can return
    // the inflated root.
    View root = inflater.inflate(R.layout.refer_friend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferFriendBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.refer_close_btn;
      // Searches only below rootView, so a root that itself carried refer_close_btn would not
      // count.
      ImageView referCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (referCloseBtn == null) {
        break missingId;
      }
      id = R.id.refer_email_button;
      TextView referEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (referEmailButton == null) {
        break missingId;
      }
      id = R.id.refer_whats_up_button;
      TextView referWhatsUpButton = ViewBindings.findChildViewById(rootView, id);
      if (referWhatsUpButton == null) {
        break missingId;
      }
      id = R.id.refer_text_button;
      TextView referTextButton = ViewBindings.findChildViewById(rootView, id);
      if (referTextButton == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ReferFriendBinding((ConstraintLayout) rootView, referCloseBtn, referEmailButton,
        referWhatsUpButton, referTextButton);
    }
    // With only the text button absent, the message ends in :id/refer_text_button; with several
    // absent, it names refer_close_btn first if that id is among them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
