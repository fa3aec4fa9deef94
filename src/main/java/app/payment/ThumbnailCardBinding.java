/*
 * Holds a card's thumbnail, icon, label and root, taken as given from the constructor.
 */
package app.payment;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ThumbnailCardBinding {
 public final RoundedImageView thumbnail;

  public final AppCompatImageView icon;

  public final TextView label;

  /**
   * Filled from the last parameter, root, not from rootView, so it can be a different layout from
   * the first argument.
   */
  public final ConstraintLayout root;

  // rootView and coverIcon are accepted but not kept.
  public ThumbnailCardBinding(ConstraintLayout rootView, RoundedImageView thumbnail,
      AppCompatImageView icon, AppCompatImageView coverIcon, TextView label,
      ConstraintLayout root) {
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.label = label;
    this.root = root;
  }
}
