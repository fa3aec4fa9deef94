/*
 * Holds the views of an input area under shared field names; two constructors fill them from two
 * different layouts and set mode to mark which one. Fields typed Object hold different widget
 * classes depending on the variant, so callers cast according to the constructor they used.
 */
package app.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ExerciseInputBinding {
  // Layout variant chosen by the constructor.
  public final int mode;
  public final ConstraintLayout rootView;

  /**
   * An ImageView in the first variant and an AppCompatImageView in the second, and the same split
   * holds for iconView.
   */
  public final Object badgeView;

  public final Object iconView;

  /**
   * Declared as TextView, the common parent of the AppCompatEditText and AppCompatTextView that
   * the two constructors store; the same holds for secondInputField.
   */
  public final TextView inputField;

  public final TextView secondInputField;

  /**
   * A MaterialButton in the first variant and an AppCompatTextView in the second; both are
   * TextView subclasses.
   */
  public final Object submitButton;

  public final TextView labelView;

  /**
   * Set only by the first constructor, from contentGroup; null in the second variant, as is
   * footerView.
   */
  public Object contentView;

  public Object footerView;

  public ExerciseInputBinding(final ConstraintLayout rootView,
      final ImageView iconView, final ImageView secondIcon,
      final AppCompatTextView titleText, final View iconGroup,
      final View contentGroup, final AppCompatTextView captionText,
      final AppCompatEditText inputField,
      final AppCompatEditText secondInputField, final ImageView badgeView,
      final MaterialButton submitButton, final TextView labelView,
      final TextView extraText) {
    this.mode = 0;
    this.rootView = rootView;
    this.iconView = iconView;
    // footerView receives iconGroup and contentView receives contentGroup.
    this.footerView = iconGroup;
    this.contentView = contentGroup;
    this.inputField = inputField;
    this.secondInputField = secondInputField;
    this.badgeView = badgeView;
    this.submitButton = submitButton;
    this.labelView = labelView;
  }

  public ExerciseInputBinding(final ConstraintLayout rootView,
      final AppCompatImageView iconView, final TextView labelView,
      final AppCompatImageView topImage,
      final AppCompatImageView badgeView,
      final AppCompatImageView secondImage,
      final TextView cardMiddleOne,
      final AppCompatTextView textCardTopOne,
      final AppCompatTextView textCardTopTwo,
      final AppCompatTextView textCardBottomOne,
      final AppCompatTextView inputField, final AppCompatTextView secondInputField,
      final AppCompatTextView submitButton) {
    this.mode = 1;
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.badgeView = badgeView;
    this.inputField = inputField;
    this.secondInputField = secondInputField;
    this.submitButton = submitButton;
  }

  /**
   * Both branches return the same field, whatever the mode.
   */
  public ConstraintLayout getRoot() {
    switch (mode) {
      case 0:
      default:
        return this.rootView;
      case 1:
        return rootView;
    }
  }
}
