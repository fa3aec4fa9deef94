/*
 * Keeps fifteen of a card's views as typed fields under its root ConstraintLayout for direct
 * access. The constructor receives thirty-three views and stores only the subset declared as
 * fields; header and banner views such as the ShapeableImageView avatars and their titles are
 * passed in but not kept.
 */
package app.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileCardBinding {
  public final ConstraintLayout rootView;

  /**
   * Taken from the twenty-fourth argument, an AppCompatImageView, not from either
   * ShapeableImageView avatar.
   */
  public final AppCompatImageView avatarImage;

  public final View dividerView;

  public final ImageView imageView;

  public final ConstraintLayout layoutFour;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutThree;

  public final ConstraintLayout layoutTwo;

  /**
   * Taken from the nineteenth argument; the later textOne2 argument is not stored.
   */
  public final TextView textOne;

  public final TextView textThree;

  public final TextView textTwo;

  /**
   * titleOne, titleTwo and titleThree come from the twenty-seventh, thirty-first and thirty-second
   * arguments, all AppCompatTextViews from the second half of the argument list.
   */
  public final AppCompatTextView titleOne;

  public final AppCompatTextView titleThree;

  public final AppCompatTextView titleTwo;

  /**
   * The last constructor argument, kept apart from dividerView, which is the fourth.
   */
  public final View footerDivider;

  public ProfileCardBinding(ConstraintLayout rootView,
      AppCompatImageView headerImage, ConstraintLayout headerLayout,
      View dividerView, ConstraintLayout layoutOne,
      ShapeableImageView headerAvatar, AppCompatTextView headerTitle,
      AppCompatTextView headerSubtitle, TextView headerLabel,
      ConstraintLayout layoutTwo, AppCompatImageView statsIcon,
      TextView statsOne, TextView statsTwo,
      ConstraintLayout layoutThree, ShapeableImageView bannerAvatar,
      AppCompatTextView bannerTitle, AppCompatTextView bannerSubtitle,
      TextView bannerLabel, TextView textOne,
      LinearLayoutCompat footerLayout, ImageView imageView,
      ConstraintLayout footerIcon, ConstraintLayout layoutFour,
      AppCompatImageView avatarImage, TextView textTwo,
      TextView textThree, AppCompatTextView titleOne,
      AppCompatImageView avatarLayout, AppCompatImageView textFour,
      TextView textOne2, AppCompatTextView titleTwo,
      AppCompatTextView titleThree, View footerDivider) {
    // Each field takes the argument of the same name, so changing the parameter order without
    // changing every caller silently swaps views between fields.
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.textOne = textOne;
    this.imageView = imageView;
    this.layoutFour = layoutFour;
    this.avatarImage = avatarImage;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.footerDivider = footerDivider;
  }
}
