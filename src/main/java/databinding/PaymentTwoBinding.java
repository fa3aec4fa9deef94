/*
 * Binds the views of the payment_two layout to typed fields so callers never look up ids
 * themselves. inflate builds the layout and hands its root to bind, which looks up every required
 * child by id in a fixed order and then either builds the binding or throws, naming the first id
 * it could not find. The options area is an included layout, so its view is wrapped in a nested
 * PaymentPlansBinding instead of being stored as a plain view. Every field is final and set once
 * in the constructor, so a binding always describes the one view tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.payment.PaymentPlansBinding;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout payment_two.xml. */
public final class PaymentTwoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under payment_two_close_btn: this field and paymentImage, paymentTitle, paymentOptions,
   * paymentSelectBtn, paymentRestorePurchase and paymentLoadingContainer have ids with a
   * payment_two prefix their names lack, so search the layout by id rather than by field name.
   */
  @NonNull
  public final ImageView paymentCloseBtn;

  @NonNull
  public final ImageView paymentLogo;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final ImageView paymentStars;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView paymentSubtitle;

  @NonNull
  public final LinearLayout paymentBenefits;

  /**
   * A binding of the included layout rather than a view, built from the view with id
   * payment_two_options.
   */
  @NonNull
  public final PaymentPlansBinding paymentOptions;

  @NonNull
  public final TextView paymentSelectBtn;

  @NonNull
  public final TextView paymentRestorePurchase;

  @NonNull
  public final RelativeLayout paymentLoadingContainer;

  public PaymentTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView paymentCloseBtn,
      @NonNull ImageView paymentLogo, @NonNull ImageView paymentImage,
      @NonNull ImageView paymentStars, @NonNull TextView paymentTitle,
      @NonNull TextView paymentSubtitle, @NonNull LinearLayout paymentBenefits,
      @NonNull PaymentPlansBinding paymentOptions, @NonNull TextView paymentSelectBtn,
      @NonNull TextView paymentRestorePurchase, @NonNull RelativeLayout paymentLoadingContainer) {
    this.rootView = rootView;
    this.paymentCloseBtn = paymentCloseBtn;
    this.paymentLogo = paymentLogo;
    this.paymentImage = paymentImage;
    this.paymentStars = paymentStars;
    this.paymentTitle = paymentTitle;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentBenefits = paymentBenefits;
    this.paymentOptions = paymentOptions;
    this.paymentSelectBtn = paymentSelectBtn;
    this.paymentRestorePurchase = paymentRestorePurchase;
    this.paymentLoadingContainer = paymentLoadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and is not attached; the caller
    // must add getRoot() to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The last argument is always false so the inflater returns the layout root itself; a non-null
    // parent still lets the root's layout params be made for that parent's type.
    View root = inflater.inflate(R.layout.payment_two, parent, false);
    // Attaching happens by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTwoBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A break leaves this block with id still holding the lookup that failed, skips the
    // constructor call and falls through to the throw; reaching the return means all eleven views
    // were found.
    missingId: {
      id = R.id.payment_two_close_btn;
      ImageView paymentCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentCloseBtn == null) {
        break missingId;
      }
      id = R.id.payment_logo;
      ImageView paymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLogo == null) {
        break missingId;
      }
      id = R.id.payment_two_image;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }
      id = R.id.payment_stars;
      ImageView paymentStars = ViewBindings.findChildViewById(rootView, id);
      if (paymentStars == null) {
        break missingId;
      }
      id = R.id.payment_two_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }
      id = R.id.payment_subtitle;
      TextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }
      id = R.id.payment_benefits;
      LinearLayout paymentBenefits = ViewBindings.findChildViewById(rootView, id);
      if (paymentBenefits == null) {
        break missingId;
      }
      id = R.id.payment_two_options;
      View paymentOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsView == null) {
        break missingId;
      }
      // Runs only once the included view is known to be non-null, and before the select button and
      // later ids are checked.
      PaymentPlansBinding paymentOptions = PaymentPlansBinding.bind(paymentOptionsView);
      id = R.id.payment_two_select_btn;
      TextView paymentSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectBtn == null) {
        break missingId;
      }
      id = R.id.payment_two_restore_purchase;
      TextView paymentRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (paymentRestorePurchase == null) {
        break missingId;
      }
      id = R.id.payment_two_loading_container;
      RelativeLayout paymentLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoadingContainer == null) {
        break missingId;
      }
      // The cast expects the layout root to be a ConstraintLayout; binding a root of another type
      // throws ClassCastException here even when every child exists.
      return new PaymentTwoBinding((ConstraintLayout) rootView, paymentCloseBtn, paymentLogo,
        paymentImage, paymentStars, paymentTitle, paymentSubtitle, paymentBenefits, paymentOptions,
        paymentSelectBtn, paymentRestorePurchase, paymentLoadingContainer);
    }
    // getResourceName gives the full package:type/entry form, so a missing close button yields a
    // message ending in id/payment_two_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
