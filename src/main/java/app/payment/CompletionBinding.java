/*
 * Binds completion.xml, which holds ten plain child views and ten included sub-layouts, each
 * wrapped in its own binding. bind walks the ids in field order and casts plain views to their
 * declared type. Included ones are found as a bare View and handed at once to that layout's bind,
 * so a fault inside an included layout surfaces during this bind. Once built, the object only
 * holds references.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bindings.LessonFeedbackBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.raltefen.kaizenlanguages.R;
import databinding.CompletionFlowBinding;

/** View binding of the layout completion.xml. */
public final class CompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completionCloseButton;

  @NonNull
  public final AppCompatImageView completionStar;

  @NonNull
  public final AppCompatImageView completionLightningBolt;

  @NonNull
  public final ImageView completionLightningStars;

  @NonNull
  public final TextView completionTitle;

  @NonNull
  public final TextView completionGainedValue;

  /**
   * Held as a LinearLayout. The seven banners below are found by id anywhere in the tree, so bind
   * never checks that they sit inside this holder.
   */
  @NonNull
  public final LinearLayout completionProgerssviewsHolder;

  /**
   * Holds the binding built from the view with id completion_progress_1, not the view itself. All
   * seven come from CompletionBannerBinding.bind, so each of those views must match what that
   * method expects.
   */
  @NonNull
  public final CompletionBannerBinding completionProgress1;

  @NonNull
  public final CompletionBannerBinding completionProgress2;

  @NonNull
  public final CompletionBannerBinding completionProgress3;

  @NonNull
  public final CompletionBannerBinding completionProgress4;

  @NonNull
  public final CompletionBannerBinding completionProgress5;

  @NonNull
  public final CompletionBannerBinding completionProgress6;

  @NonNull
  public final CompletionBannerBinding completionProgress7;

  @NonNull
  public final TextView completionContinueButton;

  @NonNull
  public final TextView completionReviewButton;

  @NonNull
  public final CompletionFlowBinding flow;

  @NonNull
  public final LessonFeedbackBinding lessonFeedback;

  /**
   * Built by CompletionReviewBinding.bind, which casts the found view to ConstraintLayout and
   * needs its eight children. The view under completion_review must therefore have that layout's
   * structure.
   */
  @NonNull
  public final CompletionReviewBinding completionReview;

  /**
   * bind only finds this view; nothing here starts or configures its animation.
   */
  @NonNull
  public final LottieAnimationView completionFireworksAnimation;

  /**
   * For the ten included layouts it takes already built sub-bindings, not views, so a hand-built
   * instance needs each of those bound first.
   */
  public CompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completionCloseButton, @NonNull AppCompatImageView completionStar,
      @NonNull AppCompatImageView completionLightningBolt, @NonNull ImageView completionLightningStars,
      @NonNull TextView completionTitle, @NonNull TextView completionGainedValue,
      @NonNull LinearLayout completionProgerssviewsHolder,
      @NonNull CompletionBannerBinding completionProgress1,
      @NonNull CompletionBannerBinding completionProgress2,
      @NonNull CompletionBannerBinding completionProgress3,
      @NonNull CompletionBannerBinding completionProgress4,
      @NonNull CompletionBannerBinding completionProgress5,
      @NonNull CompletionBannerBinding completionProgress6,
      @NonNull CompletionBannerBinding completionProgress7,
      @NonNull TextView completionContinueButton, @NonNull TextView completionReviewButton,
      @NonNull CompletionFlowBinding flow, @NonNull LessonFeedbackBinding lessonFeedback,
      @NonNull CompletionReviewBinding completionReview, @NonNull LottieAnimationView completionFireworksAnimation) {
    this.rootView = rootView;
    this.completionCloseButton = completionCloseButton;
    this.completionStar = completionStar;
    this.completionLightningBolt = completionLightningBolt;
    this.completionLightningStars = completionLightningStars;
    this.completionTitle = completionTitle;
    this.completionGainedValue = completionGainedValue;
    this.completionProgerssviewsHolder = completionProgerssviewsHolder;
    this.completionProgress1 = completionProgress1;
    this.completionProgress2 = completionProgress2;
    this.completionProgress3 = completionProgress3;
    this.completionProgress4 = completionProgress4;
    this.completionProgress5 = completionProgress5;
    this.completionProgress6 = completionProgress6;
    this.completionProgress7 = completionProgress7;
    this.completionContinueButton = completionContinueButton;
    this.completionReviewButton = completionReviewButton;
    this.flow = flow;
    this.lessonFeedback = lessonFeedback;
    this.completionReview = completionReview;
    this.completionFireworksAnimation = completionFireworksAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater, since with attachToRoot true it returns the parent
    // and bind would get the wrong view. The parent is still passed so the root's layout params
    // are made for it.
    View root = inflater.inflate(R.layout.completion, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletionBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each id is assigned just before its search, so after a break it names the failed lookup. The
    // String missingId after the block shares this label's name, which Java allows because labels
    // have their own namespace.
    missingId: {
      id = R.id.completion_close_button;
      ImageView completionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (completionCloseButton == null) {
        break missingId;
      }
      id = R.id.completion_star;
      AppCompatImageView completionStar = ViewBindings.findChildViewById(rootView, id);
      if (completionStar == null) {
        break missingId;
      }
      id = R.id.completion_lightning_bolt;
      AppCompatImageView completionLightningBolt = ViewBindings.findChildViewById(rootView, id);
      if (completionLightningBolt == null) {
        break missingId;
      }
      id = R.id.completion_lightning_stars;
      ImageView completionLightningStars = ViewBindings.findChildViewById(rootView, id);
      if (completionLightningStars == null) {
        break missingId;
      }
      id = R.id.completion_title;
      TextView completionTitle = ViewBindings.findChildViewById(rootView, id);
      if (completionTitle == null) {
        break missingId;
      }
      id = R.id.completion_gained_value;
      TextView completionGainedValue = ViewBindings.findChildViewById(rootView, id);
      if (completionGainedValue == null) {
        break missingId;
      }
      id = R.id.completion_progerssviews_holder;
      LinearLayout completionProgerssviewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (completionProgerssviewsHolder == null) {
        break missingId;
      }
      id = R.id.completion_progress_1;
      // Included layouts are looked up as plain View, because the class of the include's root is
      // fixed by that layout; no cast happens at this point.
      View completionProgress1View = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress1View == null) {
        break missingId;
      }
      // The sub-binding is built before the next id is set, so an exception thrown by
      // CompletionBannerBinding.bind leaves this method at once, without reaching the message
      // below.
      CompletionBannerBinding completionProgress1 = CompletionBannerBinding.bind(completionProgress1View);
      id = R.id.completion_progress_2;
      View completionProgress2View = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress2View == null) {
        break missingId;
      }
      CompletionBannerBinding completionProgress2 = CompletionBannerBinding.bind(completionProgress2View);
      id = R.id.completion_progress_3;
      View completionProgress3View = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress3View == null) {
        break missingId;
      }
      CompletionBannerBinding completionProgress3 = CompletionBannerBinding.bind(completionProgress3View);
      id = R.id.completion_progress_4;
      View completionProgress4View = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress4View == null) {
        break missingId;
      }
      CompletionBannerBinding completionProgress4 = CompletionBannerBinding.bind(completionProgress4View);
      id = R.id.completion_progress_5;
      View completionProgress5View = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress5View == null) {
        break missingId;
      }
      CompletionBannerBinding completionProgress5 = CompletionBannerBinding.bind(completionProgress5View);
      id = R.id.completion_progress_6;
      View completionProgress6View = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress6View == null) {
        break missingId;
      }
      CompletionBannerBinding completionProgress6 = CompletionBannerBinding.bind(completionProgress6View);
      id = R.id.completion_progress_7;
      View completionProgress7View = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress7View == null) {
        break missingId;
      }
      CompletionBannerBinding completionProgress7 = CompletionBannerBinding.bind(completionProgress7View);
      id = R.id.completion_continue_button;
      TextView completionContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (completionContinueButton == null) {
        break missingId;
      }
      id = R.id.completion_review_button;
      TextView completionReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (completionReviewButton == null) {
        break missingId;
      }
      id = R.id.flow;
      View flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }
      // The view found under id flow goes to CompletionFlowBinding.bind. The same find-then-bind
      // pattern covers lessonFeedback and completionReview after it.
      CompletionFlowBinding flow = CompletionFlowBinding.bind(flowView);
      id = R.id.lesson_feedback;
      View lessonFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (lessonFeedbackView == null) {
        break missingId;
      }
      LessonFeedbackBinding lessonFeedback = LessonFeedbackBinding.bind(lessonFeedbackView);
      id = R.id.completion_review;
      View completionReviewView = ViewBindings.findChildViewById(rootView, id);
      if (completionReviewView == null) {
        break missingId;
      }
      // A view absent inside completion_review is reported by CompletionReviewBinding.bind with
      // its own message naming the inner id, for example review_rating_bar rather than
      // completion_review.
      CompletionReviewBinding completionReview = CompletionReviewBinding.bind(completionReviewView);
      id = R.id.completion_fireworks_animation;
      LottieAnimationView completionFireworksAnimation = ViewBindings.findChildViewById(rootView, id);
      if (completionFireworksAnimation == null) {
        break missingId;
      }
      // Reached only after all twenty ids were found and every sub-binding was built. The root
      // cast requires completion.xml to have a ConstraintLayout at the top.
      return new CompletionBinding((ConstraintLayout) rootView, completionCloseButton,
        completionStar, completionLightningBolt, completionLightningStars, completionTitle,
        completionGainedValue, completionProgerssviewsHolder, completionProgress1,
        completionProgress2, completionProgress3, completionProgress4, completionProgress5,
        completionProgress6, completionProgress7, completionContinueButton, completionReviewButton,
        flow, lessonFeedback, completionReview, completionFireworksAnimation);
    }
    // For example, if completion_progress_4 is absent, the first three banners are already bound
    // and then discarded, and the message names completion_progress_4 in its full
    // package:id/completion_progress_4 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
