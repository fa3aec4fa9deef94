/*
 * Holds a sign-in screen's views in Object fields, filled by one of two constructors: one for a
 * MotionLayout-rooted layout and one for a ConstraintLayout-rooted layout with buttons and a
 * character set view. inflate and bind build only the MotionLayout variant from activity_sign_in,
 * and the getters cast fields back to the classes that variant stores. bind performs no null
 * checks, so a missing id leaves its field null and the matching getter returns null.
 */
package app.payment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

public final class SignInFormBinding {
  /**
   * Holds the progress bar in the MotionLayout variant and a JapaneseCharactersSetView in the
   * ConstraintLayout variant.
   */
  public final Object characterSetView;

  public final Object iconOne;

  public final Object iconTwo;

  public final Object inputOne;

  public final Object inputTwo;

  public final Object labelText;

  public final Object leftButton;

  public final Object primaryButton;

  public final Object rightButton;

  public final Object rootView;

  public final Object subtitleText;

  public final Object titleText;

  public final Object topImage;

  public SignInFormBinding(final MotionLayout rootView, final ImageView topImage,
      final TextInputEditText inputOne, final TextView subtitleText,
      final ImageView leftButton, final ImageView rightButton,
      final TextInputEditText inputTwo, final ProgressBar characterSetView,
      final TextView iconOne, final TextView iconTwo,
      final MotionLayout primaryButton, final TextView labelText,
      final ImageView titleText) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.inputOne = inputOne;
    this.subtitleText = subtitleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.inputTwo = inputTwo;
    this.characterSetView = characterSetView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.primaryButton = primaryButton;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  /**
   * In this variant inputTwo holds a Guideline and topImage a MaterialButton, so
   * getSignInPasswordEdt and getSignInBackBtn throw ClassCastException for objects built here.
   */
  public SignInFormBinding(final ConstraintLayout rootView,
      final MaterialButton primaryButton, final MaterialButton topImage,
      final MaterialButton leftButton, final MaterialButton rightButton,
      final AppCompatTextView titleText, final AppCompatTextView inputOne,
      final Guideline inputTwo, final AppCompatTextView subtitleText,
      final AppCompatImageView iconOne, final AppCompatImageView iconTwo,
      final AppCompatTextView labelText,
      final JapaneseCharactersSetView characterSetView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.topImage = topImage;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.subtitleText = subtitleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelText = labelText;
    this.characterSetView = characterSetView;
  }

  /** The sign-in layout (activity_sign_in.xml) behind the first constructor, under the names its screen uses. */
  public static SignInFormBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent, the attach flag has no effect and the root's layout_ attributes are not
    // turned into layout params.
    return bind(inflater.inflate(com.raltefen.kaizenlanguages.R.layout.activity_sign_in, null, false));
  }

  public static SignInFormBinding bind(android.view.View root) {
    // Argument position decides the field: the back button fills topImage, the logo fills
    // leftButton, the title fills iconOne, signin_btn fills iconTwo and signin_motion_layout fills
    // primaryButton. The getters below read these same slots, and the root must be a MotionLayout
    // or the first cast throws.
    return new SignInFormBinding((MotionLayout) root, (ImageView) root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_back_btn),
        root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_email_edt), root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_forgot_password),
        root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_logo), root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_pass_icon),
        root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_password_edt), root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_progress_bar),
        root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_title), root.findViewById(com.raltefen.kaizenlanguages.R.id.signin_btn),
        root.findViewById(com.raltefen.kaizenlanguages.R.id.signin_motion_layout), root.findViewById(com.raltefen.kaizenlanguages.R.id.signin_sign_up_tv),
        root.findViewById(com.raltefen.kaizenlanguages.R.id.sign_in_top_image));
  }

  /**
   * Works for both variants, since MotionLayout and ConstraintLayout are both ViewGroups.
   */
  public android.view.ViewGroup getRoot() { return (android.view.ViewGroup) rootView; }
  public ImageView getSignInBackBtn() { return (ImageView) topImage; }
  public TextInputEditText getSignInEmailEdt() { return (TextInputEditText) inputOne; }
  public TextView getSignInForgotPassword() { return (TextView) subtitleText; }
  public ImageView getSignInPassIcon() { return (ImageView) rightButton; }
  public TextInputEditText getSignInPasswordEdt() { return (TextInputEditText) inputTwo; }
  public ProgressBar getSignInProgressBar() { return (ProgressBar) characterSetView; }
  /**
   * iconTwo holds signin_btn in the bind-built variant; in the other variant it is an
   * AppCompatImageView, and the cast throws.
   */
  public TextView getSigninBtn() { return (TextView) iconTwo; }
  /**
   * Returns the signin_motion_layout child stored in primaryButton, which is a separate view from
   * the root returned by getRoot.
   */
  public MotionLayout getSigninMotionLayout() { return (MotionLayout) primaryButton; }
  public TextView getSigninSignUpTv() { return (TextView) labelText; }
}
