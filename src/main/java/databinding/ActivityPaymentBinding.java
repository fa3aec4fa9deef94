/*
 * Binds the payment screen: close button, image, title, select and restore texts, a loading
 * container, and four included layouts that are wrapped in their own binding classes. bind walks
 * the ids in a fixed order. Plain views are cast and stored, while each included layout's root is
 * found as a View and handed to the bind method of that layout's binding class. The first id that
 * cannot be found ends the walk with a NullPointerException naming it.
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

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout activity_payment.xml. */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentCloseBtn;

  @NonNull
  public final ImageView paymentImv;

  @NonNull
  public final TextView paymentTitle1;

  /**
   * Wraps the included options layout; its own views are reached through this binding, not through
   * fields of this class.
   */
  @NonNull
  public final PaymentOptionsBinding paymentOptions;

  @NonNull
  public final TextView paymentSelectBtn;

  @NonNull
  public final TextView paymentRestorePurchase;

  @NonNull
  public final RelativeLayout paymentLoadingContainer;

  /**
   * one, two and three wrap the included layouts payment_layout_one, payment_layout_two and
   * payment_layout_three.
   */
  @NonNull
  public final PaymentOneBinding one;

  @NonNull
  public final PaymentTwoBinding two;

  @NonNull
  public final PaymentThreeBinding three;

  public ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentCloseBtn, @NonNull ImageView paymentImv,
      @NonNull TextView paymentTitle1, @NonNull PaymentOptionsBinding paymentOptions,
      @NonNull TextView paymentSelectBtn, @NonNull TextView paymentRestorePurchase,
      @NonNull RelativeLayout paymentLoadingContainer, @NonNull PaymentOneBinding one,
      @NonNull PaymentTwoBinding two, @NonNull PaymentThreeBinding three) {
    this.rootView = rootView;
    this.paymentCloseBtn = paymentCloseBtn;
    this.paymentImv = paymentImv;
    this.paymentTitle1 = paymentTitle1;
    this.paymentOptions = paymentOptions;
    this.paymentSelectBtn = paymentSelectBtn;
    this.paymentRestorePurchase = paymentRestorePurchase;
    this.paymentLoadingContainer = paymentLoadingContainer;
    this.one = one;
    this.two = two;
    this.three = three;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params, and added to parent only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each break leaves id holding the lookup that failed, so the message after the block names
    // it.
    missingId: {
      id = R.id.payment_close_btn;
      ImageView paymentCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentCloseBtn == null) {
        break missingId;
      }
      id = R.id.payment_imv;
      ImageView paymentImv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImv == null) {
        break missingId;
      }
      id = R.id.payment_title_1;
      TextView paymentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle1 == null) {
        break missingId;
      }
      id = R.id.payment_options;
      // Looked up as a plain View because it is the root of an included layout, which its own
      // binding class resolves next.
      View paymentOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsView == null) {
        break missingId;
      }
      // The included layout's children are checked by PaymentOptionsBinding.bind, not here;
      // whatever that call raises surfaces before payment_select_btn is looked up.
      PaymentOptionsBinding paymentOptions = PaymentOptionsBinding.bind(paymentOptionsView);
      id = R.id.payment_select_btn;
      TextView paymentSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectBtn == null) {
        break missingId;
      }
      id = R.id.payment_restore_purchase;
      TextView paymentRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (paymentRestorePurchase == null) {
        break missingId;
      }
      id = R.id.payment_loading_container;
      RelativeLayout paymentLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoadingContainer == null) {
        break missingId;
      }
      id = R.id.payment_layout_one;
      View oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }
      // Same pattern for the first of the three numbered layouts. Each is bound right after its
      // root is found, so these calls have already run even if a later id turns out to be missing.
      PaymentOneBinding one = PaymentOneBinding.bind(oneView);
      id = R.id.payment_layout_two;
      View twoView = ViewBindings.findChildViewById(rootView, id);
      if (twoView == null) {
        break missingId;
      }
      PaymentTwoBinding two = PaymentTwoBinding.bind(twoView);
      id = R.id.payment_layout_three;
      View threeView = ViewBindings.findChildViewById(rootView, id);
      if (threeView == null) {
        break missingId;
      }
      PaymentThreeBinding three = PaymentThreeBinding.bind(threeView);
      // Reached only once every plain view and all four included roots were found and bound.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, paymentCloseBtn, paymentImv,
        paymentTitle1, paymentOptions, paymentSelectBtn, paymentRestorePurchase,
        paymentLoadingContainer, one, two, three);
    }
    // For example, a missing payment_layout_two gives the message for that id after
    // payment_layout_one was bound and before payment_layout_three is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
