/*
 * Holds six views of a layout rooted in a LinearLayoutCompat: the root, a close button, an input
 * row and three dividers. The constructor takes fifteen views and keeps only these six.
 */
package app.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class KeypadBinding {
  public final LinearLayoutCompat rootLayout;

  public final ImageButton closeButton;

  public final View dividerOne;

  public final LinearLayoutCompat inputRow;

  public final View dividerTwo;

  public final View dividerThree;

  public KeypadBinding(LinearLayoutCompat rootLayout, ImageButton backButton,
      AppCompatImageView topIcon, View topDivider,
      EditText inputText, ConstraintLayout inputGroup,
      ImageButton closeButton, View middleDivider,
      LinearLayoutCompat inputRow, ImageButton keyboardButton,
      AppCompatImageView dropdown, View bottomDivider,
      AppCompatImageView app, AppCompatImageView closeIcon,
      LottieAnimationView animationView) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    // The three divider fields take topDivider, middleDivider and bottomDivider in that order, so
    // dividerOne is the topmost of the three passed in.
    this.dividerOne = topDivider;
    this.inputRow = inputRow;
    this.dividerTwo = middleDivider;
    this.dividerThree = bottomDivider;
  }
}
