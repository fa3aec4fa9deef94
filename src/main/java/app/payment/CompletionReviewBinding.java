/*
 * Binds completion_review.xml, which is also reached through the completion_review view that
 * CompletionBinding binds. inflate makes a detached root, attaches it if asked, then calls bind.
 * bind finds the eight child views in field order and builds the object, or throws naming the
 * first id not found.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout completion_review.xml. */
public final class CompletionReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView reviewCard;

  @NonNull
  public final LottieAnimationView reviewAnimation;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView reviewSubtitle;

  /**
   * The field name differs from its id, review_rating_bar, which is the one bind searches for.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView leaveReviewButton;

  /**
   * Looked up under review_leave_review_button, a different id from leaveReviewButton's
   * leave_review_button, so the layout must hold both views.
   */
  @NonNull
  public final TextView btnLeaveReview;

  @NonNull
  public final TextView nextTimeButton;

  /**
   * Only stores the views; bind is the path that guarantees each one exists and has its type.
   */
  public CompletionReviewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView reviewCard,
      @NonNull LottieAnimationView reviewAnimation, @NonNull TextView reviewTitle,
      @NonNull TextView reviewSubtitle, @NonNull RatingBar ratingBar,
      @NonNull TextView leaveReviewButton, @NonNull TextView btnLeaveReview,
      @NonNull TextView nextTimeButton) {
    this.rootView = rootView;
    this.reviewCard = reviewCard;
    this.reviewAnimation = reviewAnimation;
    this.reviewTitle = reviewTitle;
    this.reviewSubtitle = reviewSubtitle;
    this.ratingBar = ratingBar;
    this.leaveReviewButton = leaveReviewButton;
    this.btnLeaveReview = btnLeaveReview;
    this.nextTimeButton = nextTimeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletionReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's own root, which bind needs;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.completion_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletionReviewBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Eight lookups in field order. The first null exits this block with id holding that lookup,
    // for example R.id.next_time_button when only the last view is absent.
    missingId: {
      id = R.id.review_card;
      CardView reviewCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewCard == null) {
        break missingId;
      }
      id = R.id.review_animation;
      LottieAnimationView reviewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnimation == null) {
        break missingId;
      }
      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }
      id = R.id.review_subtitle;
      TextView reviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitle == null) {
        break missingId;
      }
      id = R.id.review_rating_bar;
      // The generic result is cast to RatingBar here, so a view of another class under this id
      // throws ClassCastException instead of taking the absent-id path.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.leave_review_button;
      TextView leaveReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewButton == null) {
        break missingId;
      }
      id = R.id.review_leave_review_button;
      TextView btnLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveReview == null) {
        break missingId;
      }
      id = R.id.next_time_button;
      TextView nextTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeButton == null) {
        break missingId;
      }
      return new CompletionReviewBinding((ConstraintLayout) rootView, reviewCard, reviewAnimation,
        reviewTitle, reviewSubtitle, ratingBar, leaveReviewButton, btnLeaveReview,
        nextTimeButton);
    }
    // The name comes from Resources, so the message ends in a full name of the form
    // package:id/review_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
