/*
 * Binds the payment_three layout, a ConstraintLayout root with eighteen required views. These are
 * a close button, two plan blocks with duration, description and price text, saving labels, a
 * trial label, a no-trial holder with its price, subscribe and restore buttons and a loading
 * container. The inflate overloads produce the tree and hand it to bind, which resolves the
 * eighteen ids in the same order as the fields and throws for the first one that is absent. The
 * object only stores references and sets no text, visibility or listeners.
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

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout payment_three.xml. */
public final class PaymentThreeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind and cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its field name with the one in PaymentOneBinding but is found under
   * payment_three_close_btn, so each class binds only by its own layout's ids.
   */
  @NonNull
  public final ImageView paymentCloseBtn;

  @NonNull
  public final TextView paymentMostPopular;

  /**
   * paymentBlock1 and paymentBlock2 are LinearLayouts, but the text views near them are looked up
   * directly under rootView, so bind never checks that a text view sits inside a particular block.
   */
  @NonNull
  public final LinearLayout paymentBlock1;

  @NonNull
  public final TextView paymentDuration1;

  @NonNull
  public final TextView payment12MonthsDescription;

  @NonNull
  public final TextView paymentPrice12Months;

  @NonNull
  public final TextView paymentSaveTv;

  @NonNull
  public final TextView paymentSavingTotal;

  @NonNull
  public final LinearLayout paymentBlock2;

  @NonNull
  public final TextView paymentDuration2;

  @NonNull
  public final TextView payment1MonthDescription;

  @NonNull
  public final TextView paymentPrice1Month;

  @NonNull
  public final TextView payment7DayTrial;

  /**
   * A container found on its own id; its price text is bound separately through
   * payment_price_no_trial rather than being reached through this holder.
   */
  @NonNull
  public final LinearLayout paymentNoTrialHolder;

  @NonNull
  public final TextView paymentPriceNoTrial;

  @NonNull
  public final TextView paymentSubscribeBtn;

  @NonNull
  public final TextView paymentRestorePurchase;

  @NonNull
  public final RelativeLayout paymentLoadingContainer;

  /**
   * Eighteen parameters, most of them TextView, which are passed by position; two same-typed
   * arguments in swapped order still compile but fill the wrong fields.
   */
  public PaymentThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentCloseBtn, @NonNull TextView paymentMostPopular,
      @NonNull LinearLayout paymentBlock1, @NonNull TextView paymentDuration1,
      @NonNull TextView payment12MonthsDescription, @NonNull TextView paymentPrice12Months,
      @NonNull TextView paymentSaveTv, @NonNull TextView paymentSavingTotal,
      @NonNull LinearLayout paymentBlock2, @NonNull TextView paymentDuration2,
      @NonNull TextView payment1MonthDescription, @NonNull TextView paymentPrice1Month,
      @NonNull TextView payment7DayTrial, @NonNull LinearLayout paymentNoTrialHolder,
      @NonNull TextView paymentPriceNoTrial, @NonNull TextView paymentSubscribeBtn,
      @NonNull TextView paymentRestorePurchase, @NonNull RelativeLayout paymentLoadingContainer) {
    this.rootView = rootView;
    this.paymentCloseBtn = paymentCloseBtn;
    this.paymentMostPopular = paymentMostPopular;
    this.paymentBlock1 = paymentBlock1;
    this.paymentDuration1 = paymentDuration1;
    this.payment12MonthsDescription = payment12MonthsDescription;
    this.paymentPrice12Months = paymentPrice12Months;
    this.paymentSaveTv = paymentSaveTv;
    this.paymentSavingTotal = paymentSavingTotal;
    this.paymentBlock2 = paymentBlock2;
    this.paymentDuration2 = paymentDuration2;
    this.payment1MonthDescription = payment1MonthDescription;
    this.paymentPrice1Month = paymentPrice1Month;
    this.payment7DayTrial = payment7DayTrial;
    this.paymentNoTrialHolder = paymentNoTrialHolder;
    this.paymentPriceNoTrial = paymentPriceNoTrial;
    this.paymentSubscribeBtn = paymentSubscribeBtn;
    this.paymentRestorePurchase = paymentRestorePurchase;
    this.paymentLoadingContainer = paymentLoadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's layout parameters are not resolved against a container, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the layout root itself, which bind needs; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.payment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentThreeBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Example: if payment_price_no_trial is missing, the fourteen lookups before it succeed, id
    // holds its value, and the subscribe, restore and loading views are never looked up.
    missingId: {
      id = R.id.payment_three_close_btn;
      ImageView paymentCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentCloseBtn == null) {
        break missingId;
      }
      id = R.id.payment_most_popular;
      TextView paymentMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (paymentMostPopular == null) {
        break missingId;
      }
      id = R.id.payment_block_1;
      LinearLayout paymentBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlock1 == null) {
        break missingId;
      }
      id = R.id.payment_three_duration_1;
      TextView paymentDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentDuration1 == null) {
        break missingId;
      }
      // Field and id use different word orders for the same view (payment12MonthsDescription
      // against payment_12_months_description); the id constant is what must match the layout.
      id = R.id.payment_12_months_description;
      TextView payment12MonthsDescription = ViewBindings.findChildViewById(rootView, id);
      if (payment12MonthsDescription == null) {
        break missingId;
      }
      id = R.id.payment_price_12_months;
      TextView paymentPrice12Months = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrice12Months == null) {
        break missingId;
      }
      id = R.id.payment_save_tv;
      TextView paymentSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSaveTv == null) {
        break missingId;
      }
      id = R.id.payment_saving_total;
      TextView paymentSavingTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentSavingTotal == null) {
        break missingId;
      }
      id = R.id.payment_block_2;
      LinearLayout paymentBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlock2 == null) {
        break missingId;
      }
      id = R.id.payment_three_duration_2;
      TextView paymentDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentDuration2 == null) {
        break missingId;
      }
      id = R.id.payment_1_month_description;
      TextView payment1MonthDescription = ViewBindings.findChildViewById(rootView, id);
      if (payment1MonthDescription == null) {
        break missingId;
      }
      id = R.id.payment_price_1_month;
      TextView paymentPrice1Month = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrice1Month == null) {
        break missingId;
      }
      id = R.id.payment_7_day_trial;
      TextView payment7DayTrial = ViewBindings.findChildViewById(rootView, id);
      if (payment7DayTrial == null) {
        break missingId;
      }
      id = R.id.payment_no_trial_holder;
      LinearLayout paymentNoTrialHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentNoTrialHolder == null) {
        break missingId;
      }
      id = R.id.payment_price_no_trial;
      TextView paymentPriceNoTrial = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceNoTrial == null) {
        break missingId;
      }
      id = R.id.payment_subscribe_btn;
      TextView paymentSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubscribeBtn == null) {
        break missingId;
      }
      // Some ids carry the payment_three prefix and others do not; the lookup uses only the id
      // constant, so the prefix matters only in the layout file.
      id = R.id.payment_three_restore_purchase;
      TextView paymentRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (paymentRestorePurchase == null) {
        break missingId;
      }
      id = R.id.payment_three_loading_container;
      RelativeLayout paymentLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoadingContainer == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups returned non-null, so the constructor receives no
      // nulls from this path; the argument order must match the constructor's parameter order.
      return new PaymentThreeBinding((ConstraintLayout) rootView, paymentCloseBtn,
        paymentMostPopular, paymentBlock1, paymentDuration1, payment12MonthsDescription,
        paymentPrice12Months, paymentSaveTv, paymentSavingTotal, paymentBlock2, paymentDuration2,
        payment1MonthDescription, paymentPrice1Month, payment7DayTrial, paymentNoTrialHolder,
        paymentPriceNoTrial, paymentSubscribeBtn, paymentRestorePurchase,
        paymentLoadingContainer);
    }
    // getResourceName turns the failing id into its full resource name, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
