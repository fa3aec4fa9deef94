/*
 * Holds the root, two icons and title of one icon row, taken as given from the constructor.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconRowBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView leadingIcon;

  public final AppCompatTextView title;

  public final AppCompatImageView trailingIcon;

  /**
   * trailingIcon comes before title here, unlike the field order, so positional callers must
   * follow this parameter list.
   */
  public IconRowBinding(ConstraintLayout rootView, AppCompatImageView leadingIcon,
      AppCompatImageView trailingIcon, AppCompatTextView title) {
    this.root = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.title = title;
  }
}
