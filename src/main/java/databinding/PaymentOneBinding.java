/*
 * Binds the payment_one layout: a ConstraintLayout root with close and image views, a title,
 * select and restore TextViews, a loading RelativeLayout and an included block exposed as its own
 * PaymentPlansBinding. bind looks up each id in order. For the included block it wraps the view it
 * found with PaymentPlansBinding.bind, so that block's inner views are reached through the nested
 * binding. The first id that is missing stops the process and throws, naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.payment.PaymentPlansBinding;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout payment_one.xml. */
public final class PaymentOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentCloseBtn;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentTitle;

  /**
   * A nested binding, not a view: it is built from the view found under payment_one_options, and
   * the views inside that block are reached through it.
   */
  @NonNull
  public final PaymentPlansBinding paymentOptions;

  @NonNull
  public final TextView paymentSelectBtn;

  @NonNull
  public final TextView paymentRestorePurchase;

  @NonNull
  public final RelativeLayout paymentLoadingContainer;

  public PaymentOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView paymentCloseBtn,
      @NonNull ImageView paymentImage, @NonNull TextView paymentTitle,
      @NonNull PaymentPlansBinding paymentOptions, @NonNull TextView paymentSelectBtn,
      @NonNull TextView paymentRestorePurchase, @NonNull RelativeLayout paymentLoadingContainer) {
    this.rootView = rootView;
    this.paymentCloseBtn = paymentCloseBtn;
    this.paymentImage = paymentImage;
    this.paymentTitle = paymentTitle;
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
  public static PaymentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOneBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.payment_one_close_btn;
      ImageView paymentCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentCloseBtn == null) {
        break missingId;
      }
      id = R.id.payment_one_image;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }
      id = R.id.payment_one_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }
      id = R.id.payment_one_options;
      // The included block is first found as a plain View, so that if it is absent the failure is
      // reported like any other missing id before the nested bind is tried.
      View paymentOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsView == null) {
        break missingId;
      }
      // Runs only after the null check, so PaymentPlansBinding.bind always receives a non-null
      // view; id is not updated around this call and still holds payment_one_options while it
      // runs.
      PaymentPlansBinding paymentOptions = PaymentPlansBinding.bind(paymentOptionsView);
      id = R.id.payment_one_select_btn;
      TextView paymentSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectBtn == null) {
        break missingId;
      }
      id = R.id.payment_one_restore_purchase;
      TextView paymentRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (paymentRestorePurchase == null) {
        break missingId;
      }
      id = R.id.payment_one_loading_container;
      RelativeLayout paymentLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoadingContainer == null) {
        break missingId;
      }
      // Field names drop the one segment of their ids (paymentCloseBtn comes from
      // payment_one_close_btn), so the ids in bind are what tie this class to its layout.
      return new PaymentOneBinding((ConstraintLayout) rootView, paymentCloseBtn, paymentImage,
        paymentTitle, paymentOptions, paymentSelectBtn, paymentRestorePurchase,
        paymentLoadingContainer);
    }
    // Reached only through a break, so id is the first required view that was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
