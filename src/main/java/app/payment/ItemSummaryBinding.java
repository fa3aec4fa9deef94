/*
 * Keeps a list item's root, title, subtitle and icon for direct access; of the six constructor
 * arguments only the first four are stored, and subtitleText2 and iconView2 are not.
 */
package app.payment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSummaryBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView titleText;

  public ItemSummaryBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText, ImageView iconView, ImageView subtitleText2,
      TextView iconView2) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }
}
