/*
 * Keeps a row's root, two check boxes, a confirm button, a frame and an image as fields for direct
 * access. The constructor receives eight views, but only these six fields are set from them;
 * checkBoxThree and labelText are not stored.
 */
package app.payment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckboxRowBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox checkBoxOne;

  public final AppCompatCheckBox checkBoxTwo;

  public final Button confirmButton;

  public final FrameLayout frameContainer;

  public final ImageView imageView;

  public CheckboxRowBinding(ConstraintLayout rootView,
      AppCompatCheckBox checkBoxOne, AppCompatCheckBox checkBoxThree,
      AppCompatCheckBox checkBoxTwo, ImageView imageView,
      TextView labelText, Button confirmButton,
      FrameLayout frameContainer) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    // checkBoxTwo comes from the fourth argument, not the third.
    this.checkBoxTwo = checkBoxTwo;
    this.confirmButton = confirmButton;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
  }
}
