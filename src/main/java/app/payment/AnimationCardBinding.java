package app.payment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.raltefen.kaizenlanguages.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for two card layouts; animationView, editField, titleText and subtitleText change view
 * class with mode, so a cast must follow mode.
 */
public final class AnimationCardBinding {
  // Layout variant chosen by the constructor.
  public final int mode;
  public final ConstraintLayout rootView;

  public final Object animationView;

  public final Object editField;

  public final Object titleText;

  public final Object subtitleText;

  public final AppCompatImageView imageView;

  /**
   * Not set by the second constructor, so it is null when mode is 1.
   */
  public Object secondaryView;

  public AnimationCardBinding(final ConstraintLayout rootView,
      final View animationView, final View secondaryView,
      final AppCompatImageView imageView,
      final AppCompatEditText editField, final TextView titleText,
      final TextView subtitleText) {
    this.mode = 0;
    this.rootView = rootView;
    this.animationView = animationView;
    this.secondaryView = secondaryView;
    this.imageView = imageView;
    this.editField = editField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public AnimationCardBinding(final ConstraintLayout rootView,
      final LottieAnimationView contentLayout, final AppCompatImageView iconInput,
      final ConstraintLayout iconView, final AppCompatTextView fieldsAfter,
      final AppCompatTextView iconTitle, final AppCompatTextView textInput) {
    // The iconView and parameters are matched to fields by position, not by name: fieldsAfter
    // becomes editField and textInput becomes subtitleText.
    this.mode = 1;
    this.rootView = rootView;
    this.animationView = contentLayout;
    this.imageView = iconInput;
    this.editField = fieldsAfter;
    this.titleText = iconTitle;
    this.subtitleText = textInput;
  }

  public ConstraintLayout getRoot() {
    switch (mode) {
      case 1:
        return rootView;
      case 0:
      default:
        return this.rootView;
    }
  }

  /** Binds the loading card's layout (view_loading.xml); a missing view is named in the exception. */
  public static AnimationCardBinding bind(View rootView) {
    int[] ids = {R.id.loading_animation, R.id.loading_image, R.id.loading_container, R.id.loading_text,
        R.id.loading_title, R.id.loading_subtitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new AnimationCardBinding((ConstraintLayout) rootView, (LottieAnimationView) views[0],
        (AppCompatImageView) views[1], (ConstraintLayout) views[2], (AppCompatTextView) views[3],
        (AppCompatTextView) views[4], (AppCompatTextView) views[5]);
  }
}
