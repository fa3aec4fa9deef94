/*
 * Collects the views of a four-plan payment screen, indexed 1 to 4, so callers reach each plan's
 * card, borders, duration, unit, label, price, total and progress bar through fields. The static
 * bind walks the layout in a fixed order. It records each id before looking it up, and the first
 * null result ends the walk and becomes a NullPointerException naming that resource. Only when
 * every lookup succeeds is the root cast and the constructor called, which keeps most views but
 * drops the root and the four containers.
 */
package app.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltefen.kaizenlanguages.R;

import views.ViewFinder;

public final class PaymentPlansBinding {
  /**
   * Fields come in groups of four, one per plan index; bind fills index N from the id ending in
   * _N, e.g. paymentCard3 from R.id.payment_card_3.
   */
  public final CardView paymentCard1;

  public final CardView paymentCard2;

  public final CardView paymentCard3;

  public final CardView paymentCard4;

  /**
   * cardBorderN comes from payment_card_border_N, a different id from cellBorderN's
   * payment_cell_border_N; both groups are typed plain View.
   */
  public final View cardBorder1;

  public final View cardBorder2;

  public final View cardBorder3;

  public final View cardBorder4;

  public final View cellBorder1;

  public final View cellBorder2;

  public final View cellBorder3;

  public final View cellBorder4;

  public final TextView paymentDuration1;

  public final TextView paymentDuration2;

  public final TextView paymentDuration3;

  public final TextView paymentDuration4;

  public final TextView paymentDurationUnit1;

  public final TextView paymentDurationUnit2;

  public final TextView paymentDurationUnit3;

  public final TextView paymentDurationUnit4;

  public final TextView paymentPopularLabel1;

  public final TextView paymentPopularLabel2;

  public final TextView paymentPopularLabel3;

  public final TextView paymentPopularLabel4;

  public final TextView paymentPrice1;

  public final TextView paymentPrice2;

  public final TextView paymentPrice3;

  public final TextView paymentPrice4;

  public final TextView paymentPriceTotal1;

  public final TextView paymentPriceTotal2;

  public final TextView paymentPriceTotal3;

  public final TextView paymentPriceTotal4;

  public final ProgressBar paymentProgress1;

  public final ProgressBar paymentProgress2;

  public final ProgressBar paymentProgress3;

  public final ProgressBar paymentProgress4;

  /**
   * Only indexes 2 to 4 have a saving view, so plan 1 has no saving field to set.
   */
  public final TextView paymentSaving2;

  public final TextView paymentSaving3;

  public final TextView paymentSaving4;

  // The root view and the four containers are accepted but not kept.
  public PaymentPlansBinding(ConstraintLayout rootView, CardView paymentCard1, CardView paymentCard2,
      CardView paymentCard3, CardView paymentCard4, View cardBorder1, View cardBorder2,
      View cardBorder3, View cardBorder4, View cellBorder1, View cellBorder2, View cellBorder3,
      View cellBorder4, LinearLayout container1, LinearLayout container2, LinearLayout container3,
      LinearLayout container4, TextView paymentDuration1, TextView paymentDuration2,
      TextView paymentDuration3, TextView paymentDuration4, TextView paymentDurationUnit1,
      TextView paymentDurationUnit2, TextView paymentDurationUnit3, TextView paymentDurationUnit4,
      TextView paymentPopularLabel1, TextView paymentPopularLabel2, TextView paymentPopularLabel3,
      TextView paymentPopularLabel4, TextView paymentPrice1, TextView paymentPrice2,
      TextView paymentPrice3, TextView paymentPrice4, TextView paymentPriceTotal1,
      TextView paymentPriceTotal2, TextView paymentPriceTotal3, TextView paymentPriceTotal4,
      ProgressBar paymentProgress1, ProgressBar paymentProgress2, ProgressBar paymentProgress3,
      ProgressBar paymentProgress4, TextView paymentSaving2, TextView paymentSaving3,
      TextView paymentSaving4) {
    // Stores the views as given, without null checks; only bind guarantees that every field is
    // non-null, so a direct caller can leave fields null.
    this.paymentCard1 = paymentCard1;
    this.paymentCard2 = paymentCard2;
    this.paymentCard3 = paymentCard3;
    this.paymentCard4 = paymentCard4;
    this.cardBorder1 = cardBorder1;
    this.cardBorder2 = cardBorder2;
    this.cardBorder3 = cardBorder3;
    this.cardBorder4 = cardBorder4;
    this.cellBorder1 = cellBorder1;
    this.cellBorder2 = cellBorder2;
    this.cellBorder3 = cellBorder3;
    this.cellBorder4 = cellBorder4;
    this.paymentDuration1 = paymentDuration1;
    this.paymentDuration2 = paymentDuration2;
    this.paymentDuration3 = paymentDuration3;
    this.paymentDuration4 = paymentDuration4;
    this.paymentDurationUnit1 = paymentDurationUnit1;
    this.paymentDurationUnit2 = paymentDurationUnit2;
    this.paymentDurationUnit3 = paymentDurationUnit3;
    this.paymentDurationUnit4 = paymentDurationUnit4;
    this.paymentPopularLabel1 = paymentPopularLabel1;
    this.paymentPopularLabel2 = paymentPopularLabel2;
    this.paymentPopularLabel3 = paymentPopularLabel3;
    this.paymentPopularLabel4 = paymentPopularLabel4;
    this.paymentPrice1 = paymentPrice1;
    this.paymentPrice2 = paymentPrice2;
    this.paymentPrice3 = paymentPrice3;
    this.paymentPrice4 = paymentPrice4;
    this.paymentPriceTotal1 = paymentPriceTotal1;
    this.paymentPriceTotal2 = paymentPriceTotal2;
    this.paymentPriceTotal3 = paymentPriceTotal3;
    this.paymentPriceTotal4 = paymentPriceTotal4;
    this.paymentProgress1 = paymentProgress1;
    this.paymentProgress2 = paymentProgress2;
    this.paymentProgress3 = paymentProgress3;
    this.paymentProgress4 = paymentProgress4;
    this.paymentSaving2 = paymentSaving2;
    this.paymentSaving3 = paymentSaving3;
    this.paymentSaving4 = paymentSaving4;
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed id. A missing view gives
   * NullPointerException, and a root of another type gives ClassCastException at the final cast.
   */
  public static PaymentPlansBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that came
    // back null.
    int id;
    // Each failed check breaks out of this labeled block straight to the error lines after it,
    // skipping the return. The later String local shares the label's name, which Java allows
    // because labels and variables are separate namespaces.
    missingId: {
      // id is set before each lookup so that a break reports that exact id. The order of the
      // checks decides which id is reported when several are missing: with both payment_card_2 and
      // payment_duration_1 absent, only payment_card_2 is named.
      id = R.id.payment_card_1;
      CardView paymentCard1 = ViewFinder.find(rootView, R.id.payment_card_1);
      if (paymentCard1 == null) {
        break missingId;
      }

      id = R.id.payment_card_2;
      CardView paymentCard2 = ViewFinder.find(rootView, R.id.payment_card_2);
      if (paymentCard2 == null) {
        break missingId;
      }

      id = R.id.payment_card_3;
      CardView paymentCard3 = ViewFinder.find(rootView, R.id.payment_card_3);
      if (paymentCard3 == null) {
        break missingId;
      }

      id = R.id.payment_card_4;
      CardView paymentCard4 = ViewFinder.find(rootView, R.id.payment_card_4);
      if (paymentCard4 == null) {
        break missingId;
      }

      // The border lookups are stored in plain View locals, so no narrower type is required for
      // these ids.
      id = R.id.payment_card_border_1;
      View cardBorder1 = ViewFinder.find(rootView, R.id.payment_card_border_1);
      if (cardBorder1 == null) {
        break missingId;
      }

      id = R.id.payment_card_border_2;
      View cardBorder2 = ViewFinder.find(rootView, R.id.payment_card_border_2);
      if (cardBorder2 == null) {
        break missingId;
      }

      id = R.id.payment_card_border_3;
      View cardBorder3 = ViewFinder.find(rootView, R.id.payment_card_border_3);
      if (cardBorder3 == null) {
        break missingId;
      }

      id = R.id.payment_card_border_4;
      View cardBorder4 = ViewFinder.find(rootView, R.id.payment_card_border_4);
      if (cardBorder4 == null) {
        break missingId;
      }

      id = R.id.payment_cell_border_1;
      View cellBorder1 = ViewFinder.find(rootView, R.id.payment_cell_border_1);
      if (cellBorder1 == null) {
        break missingId;
      }

      id = R.id.payment_cell_border_2;
      View cellBorder2 = ViewFinder.find(rootView, R.id.payment_cell_border_2);
      if (cellBorder2 == null) {
        break missingId;
      }

      id = R.id.payment_cell_border_3;
      View cellBorder3 = ViewFinder.find(rootView, R.id.payment_cell_border_3);
      if (cellBorder3 == null) {
        break missingId;
      }

      id = R.id.payment_cell_border_4;
      View cellBorder4 = ViewFinder.find(rootView, R.id.payment_cell_border_4);
      if (cellBorder4 == null) {
        break missingId;
      }

      // The four containers are required here even though the constructor does not keep them, so a
      // layout without them fails to bind.
      id = R.id.payment_container_border_1;
      LinearLayout container1 = ViewFinder.find(rootView, R.id.payment_container_border_1);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.payment_container_border_2;
      LinearLayout container2 = ViewFinder.find(rootView, R.id.payment_container_border_2);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.payment_container_border_3;
      LinearLayout container3 = ViewFinder.find(rootView, R.id.payment_container_border_3);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.payment_container_border_4;
      LinearLayout container4 = ViewFinder.find(rootView, R.id.payment_container_border_4);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.payment_duration_1;
      TextView paymentDuration1 = ViewFinder.find(rootView, R.id.payment_duration_1);
      if (paymentDuration1 == null) {
        break missingId;
      }

      id = R.id.payment_duration_2;
      TextView paymentDuration2 = ViewFinder.find(rootView, R.id.payment_duration_2);
      if (paymentDuration2 == null) {
        break missingId;
      }

      id = R.id.payment_duration_3;
      TextView paymentDuration3 = ViewFinder.find(rootView, R.id.payment_duration_3);
      if (paymentDuration3 == null) {
        break missingId;
      }

      id = R.id.payment_duration_4;
      TextView paymentDuration4 = ViewFinder.find(rootView, R.id.payment_duration_4);
      if (paymentDuration4 == null) {
        break missingId;
      }

      id = R.id.payment_duration_unit_1;
      TextView paymentDurationUnit1 = ViewFinder.find(rootView, R.id.payment_duration_unit_1);
      if (paymentDurationUnit1 == null) {
        break missingId;
      }

      id = R.id.payment_duration_unit_2;
      TextView paymentDurationUnit2 = ViewFinder.find(rootView, R.id.payment_duration_unit_2);
      if (paymentDurationUnit2 == null) {
        break missingId;
      }

      id = R.id.payment_duration_unit_3;
      TextView paymentDurationUnit3 = ViewFinder.find(rootView, R.id.payment_duration_unit_3);
      if (paymentDurationUnit3 == null) {
        break missingId;
      }

      id = R.id.payment_duration_unit_4;
      TextView paymentDurationUnit4 = ViewFinder.find(rootView, R.id.payment_duration_unit_4);
      if (paymentDurationUnit4 == null) {
        break missingId;
      }

      id = R.id.payment_popular_label_1;
      TextView paymentPopularLabel1 = ViewFinder.find(rootView, R.id.payment_popular_label_1);
      if (paymentPopularLabel1 == null) {
        break missingId;
      }

      id = R.id.payment_popular_label_2;
      TextView paymentPopularLabel2 = ViewFinder.find(rootView, R.id.payment_popular_label_2);
      if (paymentPopularLabel2 == null) {
        break missingId;
      }

      id = R.id.payment_popular_label_3;
      TextView paymentPopularLabel3 = ViewFinder.find(rootView, R.id.payment_popular_label_3);
      if (paymentPopularLabel3 == null) {
        break missingId;
      }

      id = R.id.payment_popular_label_4;
      TextView paymentPopularLabel4 = ViewFinder.find(rootView, R.id.payment_popular_label_4);
      if (paymentPopularLabel4 == null) {
        break missingId;
      }

      id = R.id.payment_price_1;
      TextView paymentPrice1 = ViewFinder.find(rootView, R.id.payment_price_1);
      if (paymentPrice1 == null) {
        break missingId;
      }

      id = R.id.payment_price_2;
      TextView paymentPrice2 = ViewFinder.find(rootView, R.id.payment_price_2);
      if (paymentPrice2 == null) {
        break missingId;
      }

      id = R.id.payment_price_3;
      TextView paymentPrice3 = ViewFinder.find(rootView, R.id.payment_price_3);
      if (paymentPrice3 == null) {
        break missingId;
      }

      id = R.id.payment_price_4;
      TextView paymentPrice4 = ViewFinder.find(rootView, R.id.payment_price_4);
      if (paymentPrice4 == null) {
        break missingId;
      }

      id = R.id.payment_price_total_1;
      TextView paymentPriceTotal1 = ViewFinder.find(rootView, R.id.payment_price_total_1);
      if (paymentPriceTotal1 == null) {
        break missingId;
      }

      id = R.id.payment_price_total_2;
      TextView paymentPriceTotal2 = ViewFinder.find(rootView, R.id.payment_price_total_2);
      if (paymentPriceTotal2 == null) {
        break missingId;
      }

      id = R.id.payment_price_total_3;
      TextView paymentPriceTotal3 = ViewFinder.find(rootView, R.id.payment_price_total_3);
      if (paymentPriceTotal3 == null) {
        break missingId;
      }

      id = R.id.payment_price_total_4;
      TextView paymentPriceTotal4 = ViewFinder.find(rootView, R.id.payment_price_total_4);
      if (paymentPriceTotal4 == null) {
        break missingId;
      }

      // Progress bars are checked after all the text views, so a layout missing both a price and a
      // progress bar reports the price id.
      id = R.id.payment_progress_1;
      ProgressBar paymentProgress1 = ViewFinder.find(rootView, R.id.payment_progress_1);
      if (paymentProgress1 == null) {
        break missingId;
      }

      id = R.id.payment_progress_2;
      ProgressBar paymentProgress2 = ViewFinder.find(rootView, R.id.payment_progress_2);
      if (paymentProgress2 == null) {
        break missingId;
      }

      id = R.id.payment_progress_3;
      ProgressBar paymentProgress3 = ViewFinder.find(rootView, R.id.payment_progress_3);
      if (paymentProgress3 == null) {
        break missingId;
      }

      id = R.id.payment_progress_4;
      ProgressBar paymentProgress4 = ViewFinder.find(rootView, R.id.payment_progress_4);
      if (paymentProgress4 == null) {
        break missingId;
      }

      // Saving lookups start at index 2, matching the fields; a view with a payment_saving_1 id,
      // if present, is never looked up.
      id = R.id.payment_saving_2;
      TextView paymentSaving2 = ViewFinder.find(rootView, R.id.payment_saving_2);
      if (paymentSaving2 == null) {
        break missingId;
      }

      id = R.id.payment_saving_3;
      TextView paymentSaving3 = ViewFinder.find(rootView, R.id.payment_saving_3);
      if (paymentSaving3 == null) {
        break missingId;
      }

      // This is the last check: reaching the return below means all 43 lookups returned non-null.
      id = R.id.payment_saving_4;
      TextView paymentSaving4 = ViewFinder.find(rootView, R.id.payment_saving_4);
      if (paymentSaving4 == null) {
        break missingId;
      }

      // The root cast happens only now, after every lookup, so a non-ConstraintLayout root with
      // all ids present throws ClassCastException rather than NullPointerException.
      return new PaymentPlansBinding((ConstraintLayout) rootView,
          paymentCard1,
          paymentCard2,
          paymentCard3,
          paymentCard4,
          cardBorder1,
          cardBorder2,
          cardBorder3,
          cardBorder4,
          cellBorder1,
          cellBorder2,
          cellBorder3,
          cellBorder4,
          container1,
          container2,
          container3,
          container4,
          paymentDuration1,
          paymentDuration2,
          paymentDuration3,
          paymentDuration4,
          paymentDurationUnit1,
          paymentDurationUnit2,
          paymentDurationUnit3,
          paymentDurationUnit4,
          paymentPopularLabel1,
          paymentPopularLabel2,
          paymentPopularLabel3,
          paymentPopularLabel4,
          paymentPrice1,
          paymentPrice2,
          paymentPrice3,
          paymentPrice4,
          paymentPriceTotal1,
          paymentPriceTotal2,
          paymentPriceTotal3,
          paymentPriceTotal4,
          paymentProgress1,
          paymentProgress2,
          paymentProgress3,
          paymentProgress4,
          paymentSaving2,
          paymentSaving3,
          paymentSaving4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry) for the message, and it throws Resources.NotFoundException
    // itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException; for example, a missing
    // payment_price_total_3 gives a message ending in that entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
