/*
 * Binds the payment_options layout, whose root is a LinearLayout, and exposes four border views
 * and three saving TextViews. It follows the same path as the other bindings: the tree is inflated
 * detached, added to a parent if asked, and then each id is resolved in order. Construction
 * happens only when all seven views are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout payment_options.xml. */
public final class PaymentOptionsBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots elsewhere; bind's cast therefore needs
   * payment_options to have a LinearLayout as its top element, or it throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four borders are plain Views, so bind accepts any view type under these ids.
   */
  @NonNull
  public final View paymentCardOrangeBorder1;

  @NonNull
  public final View paymentCardOrangeBorder2;

  @NonNull
  public final View paymentCardOrangeBorder3;

  @NonNull
  public final View paymentCardOrangeBorder4;

  /**
   * Only three saving TextViews are bound, numbered 2 to 4, against four border views; bind
   * requires exactly these three ids to be present.
   */
  @NonNull
  public final TextView paymentSaving2;

  @NonNull
  public final TextView paymentSaving3;

  @NonNull
  public final TextView paymentSaving4;

  /**
   * Takes the views in the same order as bind finds them; the four border parameters share one
   * type, so swapping two of them still compiles but binds the wrong fields.
   */
  public PaymentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull View paymentCardOrangeBorder1, @NonNull View paymentCardOrangeBorder2,
      @NonNull View paymentCardOrangeBorder3, @NonNull View paymentCardOrangeBorder4,
      @NonNull TextView paymentSaving2, @NonNull TextView paymentSaving3,
      @NonNull TextView paymentSaving4) {
    this.rootView = rootView;
    this.paymentCardOrangeBorder1 = paymentCardOrangeBorder1;
    this.paymentCardOrangeBorder2 = paymentCardOrangeBorder2;
    this.paymentCardOrangeBorder3 = paymentCardOrangeBorder3;
    this.paymentCardOrangeBorder4 = paymentCardOrangeBorder4;
    this.paymentSaving2 = paymentSaving2;
    this.paymentSaving3 = paymentSaving3;
    this.paymentSaving4 = paymentSaving4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated LinearLayout as the returned view, which is the object bind casts;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionsBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Example: if payment_card_orange_border_3 is missing, the first two lookups succeed, id holds
    // the third border's id, and the throw names it without ever looking up the saving views.
    missingId: {
      id = R.id.payment_card_orange_border_1;
      View paymentCardOrangeBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardOrangeBorder1 == null) {
        break missingId;
      }
      id = R.id.payment_card_orange_border_2;
      View paymentCardOrangeBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardOrangeBorder2 == null) {
        break missingId;
      }
      id = R.id.payment_card_orange_border_3;
      View paymentCardOrangeBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardOrangeBorder3 == null) {
        break missingId;
      }
      id = R.id.payment_card_orange_border_4;
      View paymentCardOrangeBorder4 = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardOrangeBorder4 == null) {
        break missingId;
      }
      id = R.id.payment_options_saving_2;
      TextView paymentSaving2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSaving2 == null) {
        break missingId;
      }
      id = R.id.payment_options_saving_3;
      TextView paymentSaving3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSaving3 == null) {
        break missingId;
      }
      id = R.id.payment_options_saving_4;
      TextView paymentSaving4 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSaving4 == null) {
        break missingId;
      }
      return new PaymentOptionsBinding((LinearLayout) rootView, paymentCardOrangeBorder1,
        paymentCardOrangeBorder2, paymentCardOrangeBorder3, paymentCardOrangeBorder4,
        paymentSaving2, paymentSaving3, paymentSaving4);
    }
    // The message carries the resource name of that single id, even if later views in the list are
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
